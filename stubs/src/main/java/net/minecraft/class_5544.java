package net.minecraft;

/** Stand-in for Minecraft's CandleBlock. */
public class class_5544 extends class_2248 {
    public class_5544(String id) {
        super(id, false, class_2741.field_12548);
    }
}
