/*
 * Installs world-render hooks that draw a changing list of block positions as small cubes in one
 * fixed colour. Each register call adds a hook through ClientEvents.onWorldRender. On every render
 * the hook reads the enabled and positions suppliers afresh, so callers control visibility and
 * contents by what those suppliers return. The drawing itself goes through
 * BoxRenderer.renderMarkerCube.
 */
package net.norrivio.legacy_utils.client.render;

import java.util.List;
import java.util.function.Supplier;

import net.norrivio.legacy_utils.client.core.ClientEvents;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderContext;
import net.minecraft.class_12249;
import net.minecraft.class_2338;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;

/**
 * Draws a set of block positions as cubes in the world.
 *
 * <p>Each call to {@link #register} adds another world-render hook.
 */
@Environment(EnvType.CLIENT)
public final class MarkerTrailRenderer {
    private MarkerTrailRenderer() {}

    public static void register(String context, Supplier<Boolean> enabled, Supplier<List<class_2338>> positions,
                                float red, float green, float blue) {
        ClientEvents.onWorldRender(context, renderContext -> {
            // Boolean.TRUE.equals treats a null result from the supplier as disabled instead of
            // failing on unboxing.
            if (!Boolean.TRUE.equals(enabled.get())) {
                return;
            }
            List<class_2338> marks = positions.get();
            // Null or empty lists skip the frame before any buffer is requested.
            if (marks == null || marks.isEmpty()) {
                return;
            }
            draw(renderContext, marks, red, green, blue);
        });
    }

    private static void draw(WorldRenderContext context, List<class_2338> positions, float red, float green, float blue) {
        class_4587 matrices = context.matrices();
        class_4597 consumers = context.consumers();
        if (matrices == null || consumers == null || context.gameRenderer() == null) {
            return;
        }
        class_4184 camera = context.gameRenderer().method_19418();
        // One buffer for the layer from class_12249.method_76023() is fetched per frame and shared
        // by every cube.
        class_4588 buffer = consumers.method_73477(class_12249.method_76023());
        // List.copyOf iterates a snapshot, so changes to the supplied list during drawing do not
        // affect this frame; it also rejects null elements with a NullPointerException, so the
        // list must hold no nulls.
        for (class_2338 pos : List.copyOf(positions)) {
            BoxRenderer.renderMarkerCube(matrices, buffer, camera, pos, red, green, blue);
        }
    }
}
