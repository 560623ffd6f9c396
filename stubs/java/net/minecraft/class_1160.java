// Stand-in for Minecraft's Vec3f.
package net.minecraft;

public class class_1160 {
    float x, y, z;

    public class_1160(class_243 vec) {
        x = (float) vec.x();
        y = (float) vec.y();
        z = (float) vec.z();
    }

    public float method_4943() { return x; }
    public float method_4945() { return y; }
    public float method_4947() { return z; }

    /**
     * Uses v + 2w(u×v) + 2u×(u×v), which equals Minecraft's q·v·conjugate(q) only for unit-length
     * quaternions.
     */
    public void method_19262(class_1158 q) {
        float tx = 2 * (q.y * z - q.z * y), ty = 2 * (q.z * x - q.x * z), tz = 2 * (q.x * y - q.y * x);
        float nx = x + q.w * tx + q.y * tz - q.z * ty, ny = y + q.w * ty + q.z * tx - q.x * tz;
        z += q.w * tz + q.x * ty - q.y * tx;
        x = nx;
        y = ny;
    }
}
