package net.minecraft;

/** Stand-in for Minecraft's GameOptions: the use key. */
public class class_315 {
    /** The use key. */
    public final class_304 field_1904 = new class_304("key.use", 1,
            class_304.class_11900.method_74698(class_2960.method_60655("minecraft", "gameplay")));
}
