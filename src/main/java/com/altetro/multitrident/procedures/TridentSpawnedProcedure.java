/*
 * Splits a trident into three when it joins a server world with an owner and method_8225 for
 * MULTI_TRIDENT on its stack is nonzero: two extra tridents are spawned along the owner's look
 * direction turned 10 degrees to either side. The constructor registers a world-join listener that
 * packs the entity, its coordinates and the world into a map for execute. execute validates the
 * map, then branches on ImpaledTridentEntity or plain class_1685. "joined" stops one trident from
 * being split twice, while "dupe" stops copies from splitting again and lets the mixin and hit
 * listener remove them.
 */
package com.altetro.multitrident.procedures;

import com.altetro.multitrident.MultiTridentMod;
import com.altetro.multitrident.init.MultiTridentModEnchantments;

import io.github.fabricators_of_create.porting_lib.event.common.EntityEvents;

import java.util.HashMap;
import java.util.Map;

import ladysnake.impaled.common.entity.ImpaledTridentEntity;
import ladysnake.impaled.common.item.ImpaledTridentItem;

import net.minecraft.class_1158;
import net.minecraft.class_1160;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1665;
import net.minecraft.class_1685;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1890;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class TridentSpawnedProcedure {

    public TridentSpawnedProcedure(){
        // Every joining entity, not only tridents, is routed through execute; all filtering
        // happens there.
        EntityEvents.ON_JOIN_WORLD.register(((entity, world, loadedFromDisk) -> {
            HashMap<String, Object> dependencies = new HashMap<>();
            dependencies.put("entity", entity);
            dependencies.put("x", entity.method_23317());
            dependencies.put("y", entity.method_23318());
            dependencies.put("z", entity.method_23321());
            dependencies.put("world", world);
            execute(dependencies);

            return true;
        }));
    }

    /**
     * Returns at the first missing or null dependency, but warns only when the key is absent. For
     * example, a map with "world" present but mapped to null returns silently.
     */
    public static void execute(Map<String, Object> dependencies) {
        if (dependencies.get("world") == null) {
            if (!dependencies.containsKey("world"))
                MultiTridentMod.LOGGER.warn("Failed to load dependency world for procedure TridentSpawned!");
            return;
        }
        if (dependencies.get("x") == null) {
            if (!dependencies.containsKey("x"))
                MultiTridentMod.LOGGER.warn("Failed to load dependency x for procedure TridentSpawned!");
            return;
        }
        if (dependencies.get("y") == null) {
            if (!dependencies.containsKey("y"))
                MultiTridentMod.LOGGER.warn("Failed to load dependency y for procedure TridentSpawned!");
            return;
        }
        if (dependencies.get("z") == null) {
            if (!dependencies.containsKey("z"))
                MultiTridentMod.LOGGER.warn("Failed to load dependency z for procedure TridentSpawned!");
            return;
        }
        if (dependencies.get("entity") == null) {
            if (!dependencies.containsKey("entity"))
                MultiTridentMod.LOGGER.warn("Failed to load dependency entity for procedure TridentSpawned!");
            return;
        }
        class_1936 world = (class_1936) dependencies.get("world");
        // Coordinates may be Integer or Double; an Integer is widened, and any other boxed type
        // makes the (double) cast throw ClassCastException.
        double x = dependencies.get("x") instanceof Integer ? (int) dependencies.get("x"): (double) dependencies.get("x");
        double y = dependencies.get("y") instanceof Integer ? (int) dependencies.get("y"): (double) dependencies.get("y");
        double z = dependencies.get("z") instanceof Integer ? (int) dependencies.get("z"): (double) dependencies.get("z");
        class_1297 entity = (class_1297) dependencies.get("entity");
        // Proceeds only for a class_1685 that has an owner and carries neither "dupe" (it is a
        // copy) nor "joined" (it was already handled).
        if (((entity instanceof class_1685) && (!entity.getExtraCustomData().method_10577("dupe")
                && !entity.getExtraCustomData().method_10577("joined") && ((class_1685) entity).method_24921() != null))) {
            class_1297 owner = ((class_1685) entity).method_24921();
            if (world instanceof class_1937 && !((class_1937) world).method_8608()) {
                // Set before the enchantment test, so a trident without MULTI_TRIDENT is also
                // marked and skipped on any later join.
                entity.getExtraCustomData().method_10556("joined", true);
                // Only a placeholder; both branches reassign stack before it is read.
                class_1799 stack = new class_1799(class_1802.field_8547);
                // Impaled tridents expose their stack through getTridentStack and are built with
                // the item's createTrident, so they need their own branch; the else branch uses
                // method_7445 and the class_1685 constructor instead.
                if(entity instanceof ImpaledTridentEntity){
                    stack = ((ImpaledTridentEntity) entity).getTridentStack().method_7972();
                    // "duped" = 10 is written to the stack copy before the copies are built from
                    // it; the mixin compares against this same 10 to recognise copies on touch.
                    stack.method_7948().method_10549("duped",10);

                    // A zero result ends here with no copies, yet the trident stays marked
                    // "joined".
                    if (class_1890.method_8225(MultiTridentModEnchantments.MULTI_TRIDENT, stack) != 0) {
                        // Both copies are built from the same stack object.
                        ImpaledTridentEntity copy1 = ((ImpaledTridentItem) stack.method_7909())
                                .createTrident((class_1937) world, (class_1309) owner, stack);
                        ImpaledTridentEntity copy2 = ((ImpaledTridentItem) stack.method_7909())
                                .createTrident((class_1937) world, (class_1309) owner, stack);

                        // Rotate the look vector by -10 and +10 degrees around the player's up axis
                        class_243 upVector = owner.method_18864(1.0f);

                        // Following the comment above, -10 goes to copy1 and +10 to copy2, so the
                        // pair fans out symmetrically around the owner's look direction.
                        class_1158 quaternion = new class_1158(new class_1160(upVector), -10, true);
                        class_243 lookVector = owner.method_5828(1F);
                        class_1160 vector3f = new class_1160(lookVector);
                        vector3f.method_19262(quaternion);

                        // Both copies get the same 3.15f and 1.0f, so they differ only in
                        // direction.
                        copy1.method_7485(vector3f.method_4943(), vector3f.method_4945(), vector3f.method_4947(), 3.15f, 1.0f);

                        owner.method_18864(1.0f);

                        quaternion = new class_1158(new class_1160(upVector), 10, true);
                        lookVector = owner.method_5828(1F);
                        vector3f = new class_1160(lookVector);
                        vector3f.method_19262(quaternion);

                        copy2.method_7485(vector3f.method_4943(), vector3f.method_4945(), vector3f.method_4947(), 3.15f, 1.0f);
                        // Both copies get field_7572 = class_1666.field_7594 before being added to
                        // the world.
                        copy1.field_7572 = class_1665.class_1666.field_7594;
                        copy2.field_7572 = class_1665.class_1666.field_7594;
                        // "dupe" must be set before method_8649 adds the copies: their own join
                        // events then reach execute and fail the "dupe" check at the top. Without
                        // it, each copy would spawn two more copies without end.
                        copy1.getExtraCustomData().method_10556("dupe",true);
                        copy2.getExtraCustomData().method_10556("dupe",true);

                        ((class_1937) world).method_8649(copy1);
                        ((class_1937) world).method_8649(copy2);
                        ((class_1937) world).method_43129(null, copy1,
                                class_3417.field_15001, class_3419.field_15248, 1, 1);
                        ((class_1937) world).method_43129(null, copy2,
                                class_3417.field_15001, class_3419.field_15248, 1, 1);
                    }

                }else {
                    // Mirrors the Impaled branch step for step, with only the stack source and the
                    // constructor differing, so any change to angles, speeds, flags or sounds must
                    // be made in both branches.
                    class_1685 trident = (class_1685) entity;
                    stack = trident.method_7445().method_7972();
                    stack.method_7948().method_10549("duped",10);


                    // Same cutoff as the Impaled branch: zero means no copies, with "joined"
                    // already set.
                    if (class_1890.method_8225(MultiTridentModEnchantments.MULTI_TRIDENT, stack) != 0) {
                        class_1685 copy1 = new class_1685((class_1937) world, (class_1309) owner, stack);
                        class_1685 copy2 = new class_1685((class_1937) world, (class_1309) owner, stack);

                        class_243 upVector = owner.method_18864(1.0f);
                        class_1158 quaternion = new class_1158(new class_1160(upVector), -10, true);
                        class_243 lookVector = owner.method_5828(1F);
                        class_1160 vector3f = new class_1160(lookVector);
                        vector3f.method_19262(quaternion);

                        copy1.method_7485(vector3f.method_4943(), vector3f.method_4945(), vector3f.method_4947(), 3.15f, 1.0f);

                        owner.method_18864(1.0f);
                        quaternion = new class_1158(new class_1160(upVector), 10, true);
                        lookVector = owner.method_5828(1F);
                        vector3f = new class_1160(lookVector);
                        vector3f.method_19262(quaternion);

                        copy2.method_7485(vector3f.method_4943(), vector3f.method_4945(), vector3f.method_4947(), 3.15f, 1.0f);
                        copy1.field_7572 = class_1665.class_1666.field_7594;
                        copy2.field_7572 = class_1665.class_1666.field_7594;

                        // As above, the flags must be in place before method_8649 fires the
                        // copies' join events.
                        copy1.getExtraCustomData().method_10556("dupe",true);
                        copy2.getExtraCustomData().method_10556("dupe",true);

                        ((class_1937) world).method_8649(copy1);
                        ((class_1937) world).method_8649(copy2);
                        ((class_1937) world).method_43129(null, copy1,
                                class_3417.field_15001, class_3419.field_15248, 1, 1);
                        ((class_1937) world).method_43129(null, copy2,
                                class_3417.field_15001, class_3419.field_15248, 1, 1);
                    }
                }
            }
        }
    }
}
