package net.minecraft;

/** Stand-in for Minecraft's MathHelper. */
public final class class_3532 {
    private class_3532() {
    }

    /** The largest whole number not above the value. */
    public static int method_15357(double value) {
        return (int) Math.floor(value);
    }
}
