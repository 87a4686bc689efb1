package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Minecraft's KeyBinding: held state and a count of presses not yet handled. */
public class class_304 {
    private static final Map<String, class_304> BY_TRANSLATION_KEY = new HashMap<>();

    private final String translationKey;
    private boolean pressed;
    private int timesPressed;

    public class_304(String translationKey, int code, class_11900 category) {
        this.translationKey = translationKey;
    }

    /** Whether the key is held. */
    public boolean method_1434() {
        return pressed;
    }

    /** Takes one press not yet handled, if any. */
    public boolean method_1436() {
        if (timesPressed == 0) {
            return false;
        }
        timesPressed--;
        return true;
    }

    public void setPressed(boolean pressed) {
        this.pressed = pressed;
    }

    public void press() {
        timesPressed++;
    }

    /** Makes the binding known to the game's controls. */
    public static void register(class_304 binding) {
        BY_TRANSLATION_KEY.put(binding.translationKey, binding);
    }

    public static class_304 byTranslationKey(String translationKey) {
        class_304 binding = BY_TRANSLATION_KEY.get(translationKey);
        if (binding == null) {
            throw new IllegalArgumentException("No key binding " + translationKey);
        }
        return binding;
    }

    /** Stand-in for Minecraft's KeyBinding.Category: the group a binding is listed under. */
    public record class_11900(class_2960 id) {
        public static class_11900 method_74698(class_2960 id) {
            return new class_11900(id);
        }
    }
}
