package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft's Screen: a title, a size, and its widgets. */
public abstract class class_437 {
    /** The title. */
    public final class_2561 field_22785;
    /** Width. */
    public int field_22789;
    /** Height. */
    public int field_22790;
    /** Text renderer. */
    public class_327 field_22793;
    private final List<class_339> children = new ArrayList<>();

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    /** What the game does when it shows the screen: size it, drop its widgets and build it again. */
    public void init(int width, int height) {
        field_22789 = width;
        field_22790 = height;
        field_22793 = new class_327();
        children.clear();
        method_25426();
    }

    /** Builds the screen. */
    protected void method_25426() {
    }

    /** Adds a widget that is drawn and clicked. */
    protected <T extends class_339> T method_37063(T child) {
        children.add(child);
        return child;
    }

    /** Draws the widgets. */
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (class_339 child : children) {
            child.draw(context);
        }
    }

    /** Closes the screen. */
    public void method_25419() {
        class_310.method_1551().method_1507(null);
    }

    public List<class_339> children() {
        return children;
    }
}
