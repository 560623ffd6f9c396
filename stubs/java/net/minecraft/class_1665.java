// Stand-in for Minecraft's PersistentProjectileEntity.
package net.minecraft;

public abstract class class_1665 extends class_1297 {
    public enum class_1666 { field_7592, field_7593, field_7594 }

    public boolean field_7588;
    public class_1666 field_7572 = class_1666.field_7592;
    public class_243 velocity = new class_243(0, 0, 0);
    protected class_1297 owner;

    protected class_1665(class_1299<? extends class_1665> type, class_1937 world) { super(world); }
    public class_1297 method_24921() { return owner; }
    public boolean method_34714(class_1297 entity) { return entity == owner; }

    public void method_7485(double x, double y, double z, float speed, float divergence) {
        // divergence is ignored here; Minecraft adds a random spread scaled by it.
        double scale = speed / Math.sqrt(x * x + y * y + z * z);
        velocity = new class_243(x * scale, y * scale, z * scale);
    }
}
