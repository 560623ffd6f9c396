// Stand-in for the dedicated server's main, the example: on a server world a player joins, throws tridents, touches
// them and hits a mob, and each step prints the tridents the world holds and the sounds played.
package net.minecraft.server;

import ladysnake.impaled.common.item.ImpaledTridentItem;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.*;

public class Main {
    static final class_1937 world = new class_1937(false);
    static final class_3222 player = new class_3222(world);

    /**
     * args is ignored, unlike the real server main, which parses options and starts a server.
     */
    public static void main(String[] args) {
        player.yaw = 30;
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(new class_3244(player), null, new MinecraftServer());
        toss(new class_1799(class_1802.field_8547), 1);
        toss(new class_1799(new ImpaledTridentItem()), 1);
        class_1685 plain = toss(new class_1799(class_1802.field_8547), 0);
        class_1685 copy = (class_1685) world.entities.get(0);
        copy.field_7588 = plain.field_7588 = true;
        copy.playerTouch(player);
        plain.playerTouch(player);
        show("the owner touched a copy, then the plain trident, in the ground; inventory " + player.inventory.size());
        class_1309 mob = new class_1309(world);
        mob.damage(new class_1282(world.entities.get(0)), 8);
        show("a copy hit a mob, now at health " + mob.health);
        System.out.println("Multi Trident combines with Riptide: " + enchantment().canCombine(class_1893.field_9104));
    }

    static class_1887 enchantment() {
        return class_2378.field_11160.get(new class_2960("multi_trident", "multi_trident"));
    }

    static class_1685 toss(class_1799 stack, int level) {
        stack.enchantments.put(enchantment(), level);
        class_1685 trident = stack.method_7909() instanceof ImpaledTridentItem item
                ? item.createTrident(world, player, stack) : new class_1685(world, player, stack);
        class_243 look = player.method_5828(1);
        trident.method_7485(look.x(), look.y(), look.z(), 2.5f, 1);
        world.method_8649(trident);
        show("threw " + trident.getClass().getSimpleName() + " with Multi Trident at level " + level);
        return trident;
    }

    static void show(String step) {
        System.out.println("== " + step + "; sounds " + world.sounds);
        world.sounds.clear();
        for (class_1297 entity : world.entities) {
            class_1685 trident = (class_1685) entity;
            class_243 v = trident.velocity;
            System.out.printf("  %s %s yaw %.1f speed %.2f pickup %s tag %s%n", trident.getClass().getSimpleName(),
                    trident.getExtraCustomData(), Math.toDegrees(Math.atan2(-v.x(), v.z())),
                    Math.hypot(Math.hypot(v.x(), v.y()), v.z()), trident.field_7572, trident.method_7445().method_7948());
        }
    }
}
