/*
 * Mixin into class_1685, applied with priority 12000, that runs at the head of playerTouch and
 * discards copies made by TridentSpawnedProcedure instead of letting a player take them. A trident
 * counts as a copy when its extra custom data has "dupe" set, or when its stack tag holds "duped"
 * equal to 10, the value TridentSpawnedProcedure writes.
 */
package com.altetro.multitrident.mixins;

import ladysnake.impaled.common.entity.ImpaledTridentEntity;

import net.minecraft.class_1299;
import net.minecraft.class_1657;
import net.minecraft.class_1665;
import net.minecraft.class_1685;
import net.minecraft.class_1799;
import net.minecraft.class_1937;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = class_1685.class, priority = 12000)
public abstract class AbstractArrowMixin extends class_1665 {

    @Shadow
    public abstract boolean method_34713(class_1657 player);

    protected AbstractArrowMixin(class_1299<? extends AbstractArrowMixin> entityType, class_1937 level) {
        super(entityType,level);
    }

    // Duplicated tridents lying in the ground are removed instead of being picked up
    @Inject(method = "playerTouch", at= @At("HEAD"), cancellable = true)
    private void removeCopyOnTouch(class_1657 player, CallbackInfo ci){
        class_1799 stack = ((class_1685) (Object) this).method_7445().method_7972();
        if ((Object) this instanceof ImpaledTridentEntity) {
            ((ImpaledTridentEntity) (Object) this).getTridentStack().method_7972();
    }

        // Copy markers are checked only when method_34714 holds for the player or the trident has
        // no owner, and field_7588 is also true; a trident failing this falls through to the
        // normal playerTouch.
        if ((this.method_34714(player) || this.method_24921() == null) && this.field_7588
                && (this.getExtraCustomData().method_10577("dupe")
                        || stack.method_7948().method_10574("duped") == 10)) {
            this.method_31472();
            // Cancelling skips the rest of playerTouch for the removed trident.
            ci.cancel();
        }
    }
}
