// Stand-in for Minecraft 1.12.2's Vec3d.
package net.minecraft.util.math;

public class Vec3d {

    public final double x;
    public final double y;
    public final double z;

    public Vec3d(double x, double y, double z) {
        // The game turns -0.0 into 0.0; this stub keeps it.
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
