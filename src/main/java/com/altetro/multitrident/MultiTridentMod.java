/*
 * Common entry point that registers the enchantment first, then the procedures whose constructors
 * install the entity event listeners, and then hooks player joins. On each join the player's extra
 * custom data gets a "PlayerPersisted" entry when method_33133 reports true for the stored one,
 * and the whole data is then logged.
 */
package com.altetro.multitrident;

import com.altetro.multitrident.init.MultiTridentModEnchantments;
import com.altetro.multitrident.init.MultiTridentModProcedures;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_2487;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class MultiTridentMod implements ModInitializer {
    public static final Logger LOGGER = LogManager.getLogger();
    public static final String MODID = "multi_trident";


    @Override
    public void onInitialize() {
        LOGGER.info("Initializing MultiTridentMod");
        // Sets MULTI_TRIDENT, which the spawn listener installed by the next call reads each time
        // an entity joins a world.
        MultiTridentModEnchantments.load();
        MultiTridentModProcedures.load();

        ServerPlayConnectionEvents.JOIN.register(((handler, sender, server) -> {
            // Only when method_33133 returns true for the stored "PlayerPersisted" value is it
            // replaced with a new class_2487; otherwise the existing entry is kept on every later
            // join.
            if(handler.method_32311().getExtraCustomData().method_10562("PlayerPersisted").method_33133()){
                handler.method_32311().getExtraCustomData().method_10566("PlayerPersisted",new class_2487());
            }
            LOGGER.info(handler.method_32311().getExtraCustomData());

        }));

    }
}
