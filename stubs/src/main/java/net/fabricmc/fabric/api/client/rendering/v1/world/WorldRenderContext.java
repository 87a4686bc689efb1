package net.fabricmc.fabric.api.client.rendering.v1.world;

import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_757;

/** Stand-in for Fabric API's WorldRenderContext: what a world-render listener draws with. */
public record WorldRenderContext(class_4587 matrices, class_4597 consumers, class_757 gameRenderer) {
}
