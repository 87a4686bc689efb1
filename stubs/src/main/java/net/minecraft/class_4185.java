package net.minecraft;

import java.util.function.Supplier;

/** Stand-in for Minecraft's ButtonWidget: a press runs its press action. */
public abstract class class_4185 extends class_339 {
    private final class_4241 onPress;

    protected class_4185(int x, int y, int width, int height, class_2561 message, class_4241 onPress,
            class_7841 narrationSupplier) {
        super(x, y, width, height, message);
        this.onPress = onPress;
    }

    public void method_25306(class_11907 input) {
        onPress.onPress(this);
    }

    @Override
    public void click() {
        method_25306(new class_11907() {
        });
    }

    @Override
    protected String describe() {
        return "button \"" + method_25369().getString() + "\"";
    }

    /** Stand-in for Minecraft's ButtonWidget.PressAction. */
    @FunctionalInterface
    public interface class_4241 {
        void onPress(class_4185 button);
    }

    /** Stand-in for Minecraft's ButtonWidget.NarrationSupplier; the stand-in narrates nothing. */
    @FunctionalInterface
    public interface class_7841 {
        class_5250 createNarrationMessage(Supplier<class_5250> textSupplier);
    }

    /** Stand-in for Minecraft's plain text button. */
    public static class class_12231 extends class_4185 {
        public class_12231(int x, int y, int width, int height, class_2561 message, class_4241 onPress,
                class_7841 narrationSupplier) {
            super(x, y, width, height, message, onPress, narrationSupplier);
        }
    }
}
