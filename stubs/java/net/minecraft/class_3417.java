// Stand-in for Minecraft's SoundEvents: the trident throw only.
package net.minecraft;

public class class_3417 {
    public static final class_3414 field_15001 = new class_3414(new class_2960("minecraft", "item.trident.throw"));
}
