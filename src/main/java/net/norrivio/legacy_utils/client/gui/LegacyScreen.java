package net.norrivio.legacy_utils.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.norrivio.legacy_utils.client.core.Safe;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_437;

import org.jetbrains.annotations.Nullable;

/**
 * Base of the mod's screens: centred text lines, buttons whose failures are
 * reported instead of thrown, and an optional extra drawing step.
 */
@Environment(EnvType.CLIENT)
public abstract class LegacyScreen extends class_437 {
    private static final int FIRST_LINE_Y = 20;
    private static final int LINE_HEIGHT = 12;
    private static final int WHITE = 0xFFFFFFFF;

    private final List<Line> lines = new ArrayList<>();

    protected LegacyScreen(class_2561 title) {
        super(title);
    }

    /** Runs each time the screen is shown, so the lines are built anew. */
    @Override
    protected void method_25426() {
        this.lines.clear();
        setupGUI();
    }

    /** Adds the screen's lines and widgets. */
    protected abstract void setupGUI();

    /** Adds a centred line; {@code null} leaves a blank line. */
    protected void addLine(@Nullable String text, int colour) {
        this.lines.add(new Line(text, colour));
    }

    protected void addLine(@Nullable String text) {
        addLine(text, WHITE);
    }

    protected int lineY(int line) {
        return FIRST_LINE_Y + line * LINE_HEIGHT;
    }

    /** The left edge that centres something {@code width} wide. */
    protected int centeredX(int width) {
        return (this.field_22789 - width) / 2;
    }

    /** Adds a button whose action runs under {@code context}; a failure is logged and shown in chat. */
    protected void addButton(String label, int x, int y, int width, int height, String context,
                             Safe.ThrowingRunnable action) {
        method_37063(RangeGatedButton.gated(class_2561.method_43470(label),
                        button -> Safe.runReported(context, label + " failed — see the game log.", action))
                .dimensions(x, y, width, height)
                .build());
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
        for (int i = 0; i < this.lines.size(); i++) {
            Line line = this.lines.get(i);
            if (line.text() != null) {
                context.method_25300(this.field_22793, line.text(), this.field_22789 / 2, lineY(i), line.colour());
            }
        }
        renderContent(context, mouseX, mouseY, delta);
    }

    /** Drawn after the widgets and lines; nothing unless a subclass overrides it. */
    protected void renderContent(class_332 context, int mouseX, int mouseY, float delta) {
    }

    @Environment(EnvType.CLIENT)
    private record Line(@Nullable String text, int colour) {}
}
