package net.minecraft;

/** Stand-in for Minecraft's MinecraftClient: the world, the player, what they aim at, and the open screen. */
public class class_310 {
    /** The GUI size that screens are laid out in. */
    public static final int GUI_WIDTH = 960;
    public static final int GUI_HEIGHT = 540;

    private static class_310 instance;

    /** World. */
    public class_638 field_1687;
    /** Player. */
    public class_746 field_1724;
    /** Crosshair target. */
    public class_239 field_1765;
    /** Options. */
    public final class_315 field_1690 = new class_315();
    /** Game renderer. */
    public final class_757 field_1773 = new class_757();
    /** Open screen. */
    public class_437 field_1755;
    private final class_4599 bufferBuilders = new class_4599();

    public class_310() {
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    public class_4599 method_22940() {
        return bufferBuilders;
    }

    /** Shows the screen, or none for null. */
    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) {
            screen.init(GUI_WIDTH, GUI_HEIGHT);
        }
    }
}
