// Stand-in for Minecraft's World: its entities and the sounds played in it.
package net.minecraft;

import io.github.fabricators_of_create.porting_lib.event.common.EntityEvents;
import java.util.ArrayList;
import java.util.List;

public class class_1937 implements class_1936 {
    private final boolean client;
    public final List<class_1297> entities = new ArrayList<>();
    public final List<String> sounds = new ArrayList<>();

    public class_1937(boolean client) { this.client = client; }
    public boolean method_8608() { return client; }

    public boolean method_8649(class_1297 entity) {
        return EntityEvents.ON_JOIN_WORLD.invoker().onJoinWorld(entity, this, false) && entities.add(entity);
    }

    public void method_43129(class_1657 except, class_1297 entity, class_3414 sound, class_3419 category, float volume, float pitch) {
        // Records only the sound id and source class; the other arguments are ignored.
        sounds.add(sound.id() + " from " + entity.getClass().getSimpleName());
    }
}
