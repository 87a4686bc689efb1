package net.minecraft;

/** Stand-in for Minecraft's render layer list: the layers the mod draws in. */
public final class class_12249 {
    /** Lines. */
    public static final class_1921 field_64042 = new class_1921("lines");
    private static final class_1921 OUTLINE_LINES = new class_1921("outline_lines");
    private static final class_1921 MARKER_QUADS = new class_1921("marker_quads");

    private class_12249() {
    }

    /** Lines for world outlines. */
    public static class_1921 method_76015() {
        return OUTLINE_LINES;
    }

    /** Filled quads for marker cubes. */
    public static class_1921 method_76023() {
        return MARKER_QUADS;
    }
}
