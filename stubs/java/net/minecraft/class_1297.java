// Stand-in for Minecraft's Entity, with Porting Lib's getExtraCustomData().
package net.minecraft;

public class class_1297 {
    public final class_1937 world;
    public double x, y, z;
    public float yaw, pitch;
    private final class_2487 extraData = new class_2487();

    public class_1297(class_1937 world) { this.world = world; }
    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    /**
     * tickDelta is ignored here, unlike Minecraft, which interpolates the rotation between ticks.
     */
    public class_243 method_5828(float tickDelta) { return look(pitch); }
    public class_243 method_18864(float tickDelta) { return look(pitch - 90); }
    public void method_31472() { world.entities.remove(this); }
    public class_2487 getExtraCustomData() { return extraData; }

    private class_243 look(float pitch) {
        double p = Math.toRadians(pitch), w = Math.toRadians(yaw);
        return new class_243(-Math.sin(w) * Math.cos(p), -Math.sin(p), Math.cos(w) * Math.cos(p));
    }
}
