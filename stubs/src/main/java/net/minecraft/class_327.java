package net.minecraft;

/** Stand-in for Minecraft's TextRenderer: the stand-in draws text as recorded lines, so it holds nothing. */
public final class class_327 {
}
