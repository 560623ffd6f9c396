// Stand-in for Minecraft's Registry.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2378<T> {
    /**
     * Starts empty, so vanilla enchantment ids give null, unlike Minecraft's.
     */
    public static final class_2378<class_1887> field_11160 = new class_2378<>();
    private final Map<class_2960, T> entries = new HashMap<>();

    public T get(class_2960 id) { return entries.get(id); }

    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        registry.entries.put(id, entry);
        return entry;
    }
}
