// Stand-in for Minecraft's ItemStack.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1799 {
    private final class_1792 item;
    private final class_2487 tag = new class_2487();
    public final Map<class_1887, Integer> enchantments = new HashMap<>();

    public class_1799(class_1792 item) { this.item = item; }
    public class_1792 method_7909() { return item; }
    public class_2487 method_7948() { return tag; }

    public class_1799 method_7972() {
        class_1799 copy = new class_1799(item);
        // Nested compounds stay shared; Minecraft's copy deep-copies the NBT.
        copy.tag.values.putAll(tag.values);
        copy.enchantments.putAll(enchantments);
        return copy;
    }
}
