/*
 * Checks the Multi Trident enchantment from the outside: its registration, its Riptide rule, the
 * two angled copies a throw spawns, the cases that spawn none, the procedure's dependency map, and
 * how copies react to hits, pickup touches and a player joining. Each static no-argument method is
 * one job, and MultiTridentModTest runs each through a new loader. That loader defines this class
 * and the stubs anew, so the static world and player below start empty in every job. toss spawns
 * through method_8649, which runs the join-world handlers before adding the entity, and
 * assertCopies reads the result back from the world's entity and sound lists.
 */
package com.altetro.multitrident;

import static com.altetro.multitrident.init.MultiTridentModEnchantments.MULTI_TRIDENT;
import static org.junit.jupiter.api.Assertions.*;

import com.altetro.multitrident.procedures.TridentSpawnedProcedure;
import java.util.*;
import ladysnake.impaled.common.entity.ImpaledTridentEntity;
import ladysnake.impaled.common.item.ImpaledTridentItem;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.*;

/** The jobs, each run by MultiTridentModTest inside the loader stand-in after the mod has started. */
class Jobs {
    static final class_1937 world = new class_1937(false);
    static final class_3222 player = new class_3222(world);

    static {
        // Yaw stays 0, so method_5828 gives the unit look vector (0, -sin 20°, cos 20°) ≈ (0,
        // -0.342, 0.940), which is tilted down rather than flat.
        player.pitch = 20;
    }

    static void registration() {
        // Passes only if the registry entry under multi_trident:multi_trident is the very object
        // in MULTI_TRIDENT, not just an equal one.
        assertSame(MULTI_TRIDENT, class_2378.field_11160.get(new class_2960("multi_trident", "multi_trident")));
    }

    static void compatibility() {
        // canCombine is final and asks method_8180 both ways; field_9104 keeps the base
        // method_8180, which accepts any other object, so a false here can only come from
        // MULTI_TRIDENT's side.
        assertFalse(MULTI_TRIDENT.canCombine(class_1893.field_9104));
        // A fresh anonymous enchantment is a different object, so the base rule accepts it, and
        // MULTI_TRIDENT must accept it too.
        assertTrue(MULTI_TRIDENT.canCombine(new class_1887(class_1887.class_1888.field_9087, class_1886.field_9073) { }));
    }

    static void throwMakesTwoCopiesTenDegreesToEitherSide() {
        class_1685 trident = toss(world, player, class_1802.field_8547, 1);
        // method_10574 also gives 0 for a missing or non-integer key, so this only rules out a
        // non-zero integer "duped" on the thrown trident's stack.
        assertEquals(0, trident.method_7445().method_7948().method_10574("duped"));
        assertCopies(trident);
    }

    static void impaledThrowMakesImpaledCopies() {
        assertCopies(toss(world, player, new ImpaledTridentItem(), 1));
        // Index 0 is a copy, so copies of an Impaled throw must keep the ImpaledTridentEntity
        // class rather than fall back to the plain trident.
        assertInstanceOf(ImpaledTridentEntity.class, world.entities.get(0));
    }

    private static void assertCopies(class_1685 trident) {
        // The thrown trident is expected last: method_8649 adds it only after the join-world
        // handlers return, so anything spawned while they run lands ahead of it.
        class_1685 left = (class_1685) world.entities.get(0), right = (class_1685) world.entities.get(1);
        assertEquals(List.of(left, right, trident), world.entities);
        assertEquals(2, world.sounds.size());
        // Only the right copy's pickup mode is checked: it must be field_7594, not the field_7593
        // that a player-owned trident gets in its constructor.
        assertEquals(class_1665.class_1666.field_7594, right.field_7572);
        // The look vector has length 1, so a copy at speed 3.15 turned 10° off it has dot 3.15·cos
        // 10° ≈ 3.102, and two copies 10° to opposite sides are 20° apart, with dot 3.15²·cos 20°
        // ≈ 9.324.
        double cos10 = 3.15 * Math.cos(Math.toRadians(10));
        assertEquals(cos10, dot(left.velocity, player.method_5828(1)), 1e-3);
        assertEquals(cos10, dot(right.velocity, player.method_5828(1)), 1e-3);
        assertEquals(3.15 * 3.15 * Math.cos(Math.toRadians(20)), dot(left.velocity, right.velocity), 1e-2);
    }

    /**
     * Three tosses that must spawn no copies: level 0, no owner, and a client world. Afterwards
     * each world holds only what was tossed into it, two tridents on the server and one on the
     * client.
     */
    static void noCopiesWithoutEnchantmentOnClientOrWithoutOwner() {
        class_1937 client = new class_1937(true);
        toss(world, player, class_1802.field_8547, 0);
        toss(world, null, class_1802.field_8547, 1);
        toss(client, player, class_1802.field_8547, 1);
        assertEquals(2, world.entities.size());
        assertEquals(1, client.entities.size());
    }

    static void executeNeedsEveryKeyAndTakesIntegers() {
        class_1799 stack = new class_1799(class_1802.field_8547);
        stack.enchantments.put(MULTI_TRIDENT, 1);
        // Copied into a HashMap because Map.of is immutable and "z" is added later; x and y are
        // Integers, and "z" is missing at first.
        Map<String, Object> dependencies = new HashMap<>(Map.of("world", world, "x", 1, "y", 2,
                "entity", new class_1685(world, player, stack)));
        // The entity in the map was never spawned, so an empty world means that the call without
        // "z" spawned nothing.
        TridentSpawnedProcedure.execute(dependencies);
        assertTrue(world.entities.isEmpty());
        dependencies.put("z", 3);
        TridentSpawnedProcedure.execute(dependencies);
        TridentSpawnedProcedure.execute(dependencies);
        assertEquals(2, world.entities.size());
    }

    static void hitRemovesTheCopyAndDamageGoesAhead() {
        class_1685 trident = toss(world, player, class_1802.field_8547, 1);
        class_1309 mob = new class_1309(world);
        // The first hit comes from the copy at index 0, and the second from the thrown trident.
        mob.damage(new class_1282(world.entities.get(0)), 5);
        mob.damage(new class_1282(trident), 5);
        // world.entities.get(0) is read after the hits, so this asks for exactly two entities with
        // the thrown trident last: one copy is gone, and the other copy and the original remain.
        assertEquals(List.of(world.entities.get(0), trident), world.entities);
        // 20 − 5 − 5 = 10: class_1309.damage subtracts only when every ALLOW_DAMAGE handler
        // agrees, so neither hit was refused.
        assertEquals(10, mob.health);
    }

    static void touchRemovesCopiesOfTheOwnerInTheGround() {
        class_1685 trident = toss(world, player, class_1802.field_8547, 1);
        class_1685 copy = (class_1685) world.entities.get(0), tagged = (class_1685) world.entities.get(1);
        // Two touches that must change nothing: this one comes before any trident is in the ground
        // (field_7588 still false), and the next comes from a player who is not the owner.
        copy.playerTouch(player);
        copy.field_7588 = tagged.field_7588 = trident.field_7588 = true;
        copy.playerTouch(new class_1657(world));
        assertEquals(3, world.entities.size());
        copy.playerTouch(player);
        // Even with its extra-data "dupe" set to false, tagged is still removed by the owner's
        // touch below.
        tagged.getExtraCustomData().method_10556("dupe", false);
        tagged.playerTouch(player);
        assertEquals(List.of(trident), world.entities);
        trident.playerTouch(player);
        assertTrue(world.entities.isEmpty());
        // Only the thrown trident reached the inventory; the removed copies added nothing.
        assertEquals(1, player.inventory.size());
    }

    static void joinStoresAnEmptyPlayerPersisted() {
        class_3222 known = new class_3222(world);
        class_2487 data = new class_2487();
        data.method_10549("kills", 3);
        known.getExtraCustomData().method_10566("PlayerPersisted", data);
        for (class_3222 joining : List.of(player, known)) {
            // The sender and server are passed as null. player has empty extra data, while known
            // already holds a PlayerPersisted compound.
            ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(new class_3244(joining), null, null);
        }
        // player gains an empty PlayerPersisted compound, printed in the stub's map form.
        assertEquals("{PlayerPersisted={}}", player.getExtraCustomData().toString());
        // assertSame: known's existing compound, with kills 3, is kept rather than replaced.
        assertSame(data, known.getExtraCustomData().method_10562("PlayerPersisted"));
    }

    /**
     * Velocity is never set here and stays (0, 0, 0). The entity constructor copies the stack, so
     * the enchantment level has to be put in before the entity is built.
     */
    private static class_1685 toss(class_1937 world, class_3222 owner, class_1792 item, int level) {
        class_1799 stack = new class_1799(item);
        stack.enchantments.put(MULTI_TRIDENT, level);
        class_1685 trident = item instanceof ImpaledTridentItem impaled
                ? impaled.createTrident(world, owner, stack) : new class_1685(world, owner, stack);
        world.method_8649(trident);
        return trident;
    }

    private static double dot(class_243 a, class_243 b) {
        return a.x() * b.x() + a.y() * b.y() + a.z() * b.z();
    }
}
