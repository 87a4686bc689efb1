package net.minecraft;

/** Stand-in for Minecraft's Properties: the block-state properties the stand-in's blocks carry. */
public final class class_2741 {
    /** powered */
    public static final class_2746 field_12484 = new class_2746("powered");
    /** lit */
    public static final class_2746 field_12548 = new class_2746("lit");

    private class_2741() {
    }
}
