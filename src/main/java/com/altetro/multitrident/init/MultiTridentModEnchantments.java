/*
 * Holds the mod's one enchantment: load registers a MultiTridentEnchantment with no slots in
 * class_2378.field_11160 under multi_trident:multi_trident and stores the returned instance, so
 * the field stays null until load runs.
 */
package com.altetro.multitrident.init;

import static com.altetro.multitrident.MultiTridentMod.MODID;

import com.altetro.multitrident.enchantment.MultiTridentEnchantment;

import net.minecraft.class_1887;
import net.minecraft.class_2378;
import net.minecraft.class_2960;

public class MultiTridentModEnchantments {
    public static class_1887 MULTI_TRIDENT;

    static public void load(){
        MULTI_TRIDENT = class_2378.method_10230(class_2378.field_11160,new class_2960(MODID, "multi_trident"), new MultiTridentEnchantment());

    }
}
