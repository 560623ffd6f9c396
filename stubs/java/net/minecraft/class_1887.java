// Stand-in for Minecraft's Enchantment.
package net.minecraft;

public abstract class class_1887 {
    public enum class_1888 { field_9087 }

    /**
     * Rarity, target and slots are discarded, unlike Minecraft, which stores them.
     */
    protected class_1887(class_1888 rarity, class_1886 target, class_1304... slots) { }
    protected boolean method_8180(class_1887 other) { return this != other; }
    public final boolean canCombine(class_1887 other) { return method_8180(other) && other.method_8180(this); }
}
