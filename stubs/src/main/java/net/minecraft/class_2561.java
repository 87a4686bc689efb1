package net.minecraft;

/** Stand-in for Minecraft's Text: a piece of chat or GUI text. */
public interface class_2561 {
    String getString();

    /** Plain text. */
    static class_5250 method_43470(String text) {
        return new class_5250(text);
    }
}
