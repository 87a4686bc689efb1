package net.minecraft;

/** Stand-in for Minecraft's ClickableWidget: a labelled rectangle on a screen. */
public abstract class class_339 {
    private final int x;
    private final int y;
    private final int width;
    private final int height;
    private class_2561 message;

    protected class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public class_2561 method_25369() {
        return message;
    }

    public void method_25355(class_2561 message) {
        this.message = message;
    }

    /** Whether the GUI point lies on the widget. */
    public boolean contains(int px, int py) {
        return px >= x && px < x + width && py >= y && py < y + height;
    }

    /** What a left click on the widget does. */
    public abstract void click();

    /** The widget's kind and shown text, for drawing. */
    protected String describe() {
        return "widget \"" + message.getString() + "\"";
    }

    public void draw(class_332 context) {
        context.record(String.format("%s at %d,%d size %dx%d", describe(), x, y, width, height));
    }
}
