// Stand-in for Minecraft's LivingEntity.
package net.minecraft;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;

public class class_1309 extends class_1297 {
    public float health = 20;

    public class_1309(class_1937 world) { super(world); }

    public boolean damage(class_1282 source, float amount) {
        if (!ServerLivingEntityEvents.ALLOW_DAMAGE.invoker().allowDamage(this, source, amount)) {
            return false;
        }
        // Unlike Minecraft, no armor or invulnerability applies.
        health -= amount;
        return true;
    }
}
