/*
 * Keeps a static list of coloured block positions and draws each as a tall wireframe box every
 * frame. add, clear and isEmpty change or inspect the list, and render, installed once by
 * register, reads that same list, so markers persist until clear is called. Each box is 3 by 87 by
 * 3 blocks. It is built in camera-relative coordinates and written into the lines layer of the
 * client's own buffer source, which is drawn out once all boxes are in.
 */
package net.norrivio.legacy_utils.client.render;

import java.util.ArrayList;
import java.util.List;

import net.norrivio.legacy_utils.client.core.ClientEvents;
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
 * Draws wireframe pillars over solved 7x7 cells. Positions come with a colour
 * because the solution highlights red, yellow, green and blue in turn.
 *
 * <p>The render hook is registered at most once.
 */
@Environment(EnvType.CLIENT)
public final class OutlineRenderer {
    /**
     * The box is 3 blocks across in X and Z and rises 87 blocks from the marker's Y.
     */
    private static final double WIDTH = 3.0;
    private static final double HEIGHT = 87.0;
    private static final double DEPTH = 3.0;

    /**
     * Nothing is de-duplicated: adding the same position twice draws two overlapping boxes, in
     * insertion order.
     */
    private static final List<Marker> MARKERS = new ArrayList<>();
    private static boolean registered;

    private OutlineRenderer() {}

    @Environment(EnvType.CLIENT)
    private record Marker(class_2338 pos, float red, float green, float blue, float alpha) {}

    public static void register() {
        // Guards against a second hook, which would draw every box twice per frame.
        if (registered) return;
        registered = true;
        ClientEvents.onWorldRender("7x7 outline render", OutlineRenderer::render);
    }

    public static void add(@Nullable class_2338 pos, float red, float green, float blue, float alpha) {
        // Null positions are ignored, which lets callers pass an unresolved position straight in.
        if (pos == null) return;
        MARKERS.add(new Marker(pos, red, green, blue, alpha));
    }

    public static void clear() {
        MARKERS.clear();
    }

    public static boolean isEmpty() {
        return MARKERS.isEmpty();
    }

    private static void render(WorldRenderContext context) {
        if (MARKERS.isEmpty()) return;
        class_310 client = class_310.method_1551();
        // Without a world there is nothing to draw against, so the frame is skipped.
        if (client == null || client.field_1687 == null) return;

        class_4587 matrices = context.matrices();
        if (matrices == null) return;

        // The camera position is read from the client rather than from the render context.
        class_243 cameraPos = client.field_1773.method_19418().method_71156();
        class_4597.class_4598 buffer = client.method_22940().method_23000();
        class_4588 lines = buffer.method_73477(class_12249.method_76015());

        // Offsets of 1 centre the 3-wide box on the block: x = 10 gives a box from 9 to 12,
        // covering blocks 9, 10 and 11; Y gets no offset, so the box starts at the block's base.
        double xOffset = 1.0;
        double zOffset = 1.0;

        for (Marker marker : MARKERS) {
            // The camera position is subtracted here because the matrix stack is not translated,
            // unlike in renderMarkerCube.
            double minX = marker.pos().method_10263() - xOffset - cameraPos.field_1352;
            double minY = marker.pos().method_10264() - cameraPos.field_1351;
            double minZ = marker.pos().method_10260() - zOffset - cameraPos.field_1350;
            BoxRenderer.drawLineBox(lines, matrices.method_23760(),
                    minX, minY, minZ, minX + WIDTH, minY + HEIGHT, minZ + DEPTH,
                    marker.red(), marker.green(), marker.blue(), marker.alpha());
        }
        // Issued after every marker has been emitted, ending the batch opened above.
        buffer.method_22993();
    }
}
