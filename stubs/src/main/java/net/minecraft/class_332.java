package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft's DrawContext: records what is drawn on a screen, one line each. */
public final class class_332 {
    private final List<String> drawn = new ArrayList<>();

    /** Text centred on centerX. */
    public void method_25300(class_327 textRenderer, String text, int centerX, int y, int colour) {
        record(String.format("text \"%s\" centred at %d,%d colour %08X", text, centerX, y, colour));
    }

    public void record(String line) {
        drawn.add(line);
    }

    public List<String> drawn() {
        return drawn;
    }
}
