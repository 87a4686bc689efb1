package net.minecraft;

/** Stand-in for Minecraft's VoxelShape: a block's collision shape, either none or the whole block. */
public final class class_265 {
    /** No collision. */
    public static final class_265 EMPTY = new class_265(true);
    /** A full block. */
    public static final class_265 FULL = new class_265(false);

    private final boolean empty;

    private class_265(boolean empty) {
        this.empty = empty;
    }

    public boolean method_1110() {
        return empty;
    }
}
