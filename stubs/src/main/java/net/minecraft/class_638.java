package net.minecraft;

/** Stand-in for Minecraft's ClientWorld: the world the client shows. */
public class class_638 extends class_1937 {
}
