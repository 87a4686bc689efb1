package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft's ClientPlayerEntity: a position, a main hand, and the chat it has been shown. */
public class class_746 {
    private double x;
    private double y;
    private double z;
    private class_1799 mainHand = class_1799.field_8037;
    private final List<String> chat = new ArrayList<>();

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    /** Squared distance from the player's position to the point. */
    public double method_5707(class_243 point) {
        double dx = x - point.field_1352;
        double dy = y - point.field_1351;
        double dz = z - point.field_1350;
        return dx * dx + dy * dy + dz * dz;
    }

    /** Shows a chat line, printed as "[chat] ...". */
    public void method_7353(class_2561 message, boolean overlay) {
        chat.add(message.getString());
        System.out.println("[chat] " + message.getString());
    }

    public class_1799 method_6047() {
        return mainHand;
    }

    public void setPosition(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void setMainHand(class_1799 stack) {
        this.mainHand = stack;
    }

    /** Every chat line shown so far. */
    public List<String> chat() {
        return chat;
    }
}
