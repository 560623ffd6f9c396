// Stand-in for Minecraft's Enchantments: Riptide only.
package net.minecraft;

public class class_1893 {
    public static final class_1887 field_9104 = new class_1887(class_1887.class_1888.field_9087, class_1886.field_9073) { };
}
