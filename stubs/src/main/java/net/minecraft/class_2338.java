package net.minecraft;

/** Stand-in for Minecraft's BlockPos: an immutable block position, equal by value. */
public record class_2338(int x, int y, int z) {
    /** The origin, 0 0 0. */
    public static final class_2338 field_10980 = new class_2338(0, 0, 0);

    public int method_10263() {
        return x;
    }

    public int method_10264() {
        return y;
    }

    public int method_10260() {
        return z;
    }

    /** This position moved by the given offsets. */
    public class_2338 method_10069(int dx, int dy, int dz) {
        return new class_2338(x + dx, y + dy, z + dz);
    }

    /** One block up. */
    public class_2338 method_10084() {
        return method_10069(0, 1, 0);
    }

    /** One block down. */
    public class_2338 method_10074() {
        return method_10069(0, -1, 0);
    }

    /** The neighbour in the given direction. */
    public class_2338 method_10093(class_2350 direction) {
        return method_10069(direction.dx, 0, direction.dz);
    }

    /** The centre of this block. */
    public class_243 method_46558() {
        return new class_243(x + 0.5, y + 0.5, z + 0.5);
    }
}
