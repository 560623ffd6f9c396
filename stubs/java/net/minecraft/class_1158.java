// Stand-in for Minecraft's Quaternion.
package net.minecraft;

public class class_1158 {
    final float x, y, z, w;

    public class_1158(class_1160 axis, float angle, boolean degrees) {
        double half = (degrees ? Math.toRadians(angle) : angle) / 2;
        float sin = (float) Math.sin(half);
        x = axis.x * sin;
        y = axis.y * sin;
        z = axis.z * sin;
        w = (float) Math.cos(half);
    }
}
