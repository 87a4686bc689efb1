package net.minecraft;

/** Stand-in for Minecraft's input event that presses a widget (a click or a key). */
public interface class_11907 {
}
