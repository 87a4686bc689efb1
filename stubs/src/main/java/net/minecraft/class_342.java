package net.minecraft;

/** Stand-in for Minecraft's TextFieldWidget: one line of editable text. */
public class class_342 extends class_339 {
    private String text = "";

    public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 message) {
        super(x, y, width, height, message);
    }

    public String method_1882() {
        return text;
    }

    public void method_1852(String text) {
        this.text = text;
    }

    /** A click only focuses the field, and the stand-in types into the screen's one field anyway. */
    @Override
    public void click() {
    }

    @Override
    protected String describe() {
        return "text field \"" + text + "\"";
    }
}
