package net.minecraft;

/** Stand-in for Minecraft's Camera: where the world is seen from. */
public final class class_4184 {
    private class_243 pos = new class_243(0, 0, 0);

    public class_243 method_71156() {
        return pos;
    }

    public void setPos(class_243 pos) {
        this.pos = pos;
    }
}
