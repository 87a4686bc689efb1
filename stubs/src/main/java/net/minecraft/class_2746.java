package net.minecraft;

/** Stand-in for Minecraft's BooleanProperty: a true/false block-state property. */
public record class_2746(String name) {
}
