package net.minecraft;

/** Stand-in for Minecraft's Direction: the four horizontal directions. */
public enum class_2350 {
    /** North, towards -z. */
    field_11043(0, -1),
    /** South, towards +z. */
    field_11035(0, 1),
    /** East, towards +x. */
    field_11034(1, 0),
    /** West, towards -x. */
    field_11039(-1, 0);

    final int dx;
    final int dz;

    class_2350(int dx, int dz) {
        this.dx = dx;
        this.dz = dz;
    }
}
