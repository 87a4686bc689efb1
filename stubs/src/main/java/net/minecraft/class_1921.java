package net.minecraft;

/** Stand-in for Minecraft's RenderLayer: a named batch that vertices are drawn in. */
public record class_1921(String name) {
}
