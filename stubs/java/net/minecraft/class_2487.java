// Stand-in for Minecraft's NbtCompound.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2487 {
    final Map<String, Object> values = new LinkedHashMap<>();

    public boolean method_10577(String key) { return Boolean.TRUE.equals(values.get(key)); }
    public void method_10556(String key, boolean value) { values.put(key, value); }
    public int method_10574(String key) { return values.get(key) instanceof Integer value ? value : 0; }
    public void method_10549(String key, int value) { values.put(key, value); }
    public class_2487 method_10562(String key) { return values.get(key) instanceof class_2487 value ? value : new class_2487(); }
    public void method_10566(String key, class_2487 value) { values.put(key, value); }
    public boolean method_33133() { return values.isEmpty(); }
    /**
     * Prints in key=value map form, unlike Minecraft's SNBT, which writes key:value.
     */
    public String toString() { return values.toString(); }
}
