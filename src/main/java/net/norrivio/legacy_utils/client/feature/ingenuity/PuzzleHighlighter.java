package net.norrivio.legacy_utils.client.feature.ingenuity;

import net.norrivio.legacy_utils.client.core.ClientEvents;
import net.norrivio.legacy_utils.client.render.BoxRenderer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderContext;
import net.minecraft.class_12249;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;

import org.jetbrains.annotations.Nullable;

/**
 * Draws a line box around the block last given to {@link #show}
 * ({@code null} draws nothing).
 */
@Environment(EnvType.CLIENT)
public final class PuzzleHighlighter {
    private PuzzleHighlighter() {
    }

    // Outline colour.
    private static final float RED = 0.2F;
    private static final float GREEN = 0.8F;
    private static final float BLUE = 1.0F;
    private static final float ALPHA = 0.8F;

    /** Small upward shift applied to the box. */
    private static final double Y_OFFSET = 0.01;

    // Read by the world-render callback; volatile so updates from other threads are seen.
    @Nullable
    private static volatile class_2338 highlighted;

    static void register() {
        ClientEvents.onWorldRender("Ingenuity step highlight", PuzzleHighlighter::render);
    }

    /** Points the highlighter at one block, or clears it with {@code null}. */
    public static void show(@Nullable class_2338 pos) {
        highlighted = pos;
    }

    private static void render(WorldRenderContext ctx) {
        // The volatile field is read once into a local, so a concurrent show(null) can't clear it
        // between the check and its use.
        class_2338 pos = highlighted;
        if (pos == null) return;
        class_310 mc = class_310.method_1551();
        if (mc == null || mc.field_1687 == null) return;
        class_4587 matrices = ctx.matrices();
        class_4597 consumers = ctx.consumers();
        // If any piece of the render context is missing, this frame is skipped. The highlight
        // stays set for later frames.
        if (matrices == null || consumers == null || ctx.gameRenderer() == null) return;

        class_243 camera = ctx.gameRenderer().method_19418().method_71156();
        // Corners are relative to the camera position. For example, block x -12180 with camera x
        // -12178.5 gives x0 = -1.5.
        double x0 = pos.method_10263() - camera.field_1352;
        // Y_OFFSET raises the whole box, top included. Block y 72 with camera y 70 gives 2.01 to
        // 3.01.
        double y0 = pos.method_10264() - camera.field_1351 + Y_OFFSET;
        double z0 = pos.method_10260() - camera.field_1350;
        class_4588 lines = consumers.method_73477(class_12249.field_64042);
        // This draws a one-block cube starting at the block's minimum corner.
        BoxRenderer.drawLineBox(lines, matrices.method_23760(),
                x0, y0, z0, x0 + 1, y0 + 1, z0 + 1,
                RED, GREEN, BLUE, ALPHA);
    }
}
