// Stand-in for Porting Lib's EntityEvents: ON_JOIN_WORLD only; the entity joins when every handler allows.
package io.github.fabricators_of_create.porting_lib.event.common;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1297;
import net.minecraft.class_1937;

public final class EntityEvents {
    public static final Event<JoinWorld> ON_JOIN_WORLD = new Event<>(handlers -> (entity, world, loadedFromDisk) ->
            handlers.stream().allMatch(h -> h.onJoinWorld(entity, world, loadedFromDisk)));

    public interface JoinWorld {
        boolean onJoinWorld(class_1297 entity, class_1937 world, boolean loadedFromDisk);
    }
}
