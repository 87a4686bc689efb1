/*
 * Static helpers that write vertices for world-space boxes into a buffer the caller supplies.
 * renderMarkerCube pushes the matrix stack, moves it to the block relative to the camera, and
 * draws a small solid cube through renderCuboid, quad and vertex, each face four vertices at fixed
 * alpha 0.8 and full light; the stack is popped in a finally block. drawLineBox instead takes
 * coordinates that are already camera-relative and emits twelve edges through line, two vertices
 * each, with the caller's alpha. Neither public method draws anything when a required argument is
 * null.
 */
package net.norrivio.legacy_utils.client.render;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_4588;

/**
 * World-space drawers. Every drawer takes explicit RGB so callers choose their
 * own colours.
 */
@Environment(EnvType.CLIENT)
public final class BoxRenderer {
    /**
     * The marker cube is inset 0.35 from every face of the block, leaving a 0.3-wide cube centred
     * in it.
     */
    private static final float MARKER_MIN = 0.35F;
    private static final float MARKER_MAX = 0.65F;
    private static final float MARKER_ALPHA = 0.8F;
    /** The fully lit packed light value. */
    private static final int FULL_BRIGHT = 0xF000F0;

    private BoxRenderer() {}

    /**
     * Renders the 0.35..0.65 cube inside a block, relative to the camera, in the
     * given colour.
     */
    public static void renderMarkerCube(class_4587 matrices, class_4588 buffer, class_4184 camera, class_2338 pos, float r, float g, float b) {
        // Returning before the push keeps the matrix stack balanced when arguments are missing.
        if (matrices == null || buffer == null || camera == null || pos == null) {
            return;
        }
        matrices.method_22903();
        // The finally pop pairs with the push above, so the translation is undone even if drawing
        // throws and later renderers see the stack unchanged.
        try {
            class_243 cameraPosition = camera.method_71156();
            // Translates to the block's minimum corner relative to the camera: block (10, 64, -3)
            // with the camera at (9.5, 65.0, -2.0) gives (0.5, -1.0, -1.0), and the cube is then
            // drawn from 0.35 to 0.65 in local units.
            matrices.method_22904(pos.method_10263() - cameraPosition.field_1352,
                    pos.method_10264() - cameraPosition.field_1351,
                    pos.method_10260() - cameraPosition.field_1350);
            class_4587.class_4665 entry = matrices.method_23760();
            // renderCuboid takes min/max pairs per axis (minX, maxX, minY, maxY, minZ, maxZ),
            // unlike drawLineBox's three minimums followed by three maximums.
            renderCuboid(buffer, entry, r, g, b, MARKER_MIN, MARKER_MAX, MARKER_MIN, MARKER_MAX, MARKER_MIN, MARKER_MAX);
        } finally {
            matrices.method_22909();
        }
    }

    /**
     * Draws the twelve edges of a box spanning two corners as line segments.
     */
    public static void drawLineBox(class_4588 buffer, class_4587.class_4665 entry,
                                   double minX, double minY, double minZ,
                                   double maxX, double maxY, double maxZ,
                                   float r, float g, float b, float alpha) {
        // Nothing is emitted for a null buffer or entry.
        if (buffer == null || entry == null) {
            return;
        }
        // Four bottom edges, then four top edges, then four verticals: 24 vertices in all.
        line(buffer, entry, minX, minY, minZ, maxX, minY, minZ, r, g, b, alpha);
        line(buffer, entry, maxX, minY, minZ, maxX, minY, maxZ, r, g, b, alpha);
        line(buffer, entry, maxX, minY, maxZ, minX, minY, maxZ, r, g, b, alpha);
        line(buffer, entry, minX, minY, maxZ, minX, minY, minZ, r, g, b, alpha);
        line(buffer, entry, minX, maxY, minZ, maxX, maxY, minZ, r, g, b, alpha);
        line(buffer, entry, maxX, maxY, minZ, maxX, maxY, maxZ, r, g, b, alpha);
        line(buffer, entry, maxX, maxY, maxZ, minX, maxY, maxZ, r, g, b, alpha);
        line(buffer, entry, minX, maxY, maxZ, minX, maxY, minZ, r, g, b, alpha);
        line(buffer, entry, minX, minY, minZ, minX, maxY, minZ, r, g, b, alpha);
        line(buffer, entry, maxX, minY, minZ, maxX, maxY, minZ, r, g, b, alpha);
        line(buffer, entry, maxX, minY, maxZ, maxX, maxY, maxZ, r, g, b, alpha);
        line(buffer, entry, minX, minY, maxZ, minX, maxY, maxZ, r, g, b, alpha);
    }

    /** Emits one line segment as its two endpoint vertices. */
    private static void line(class_4588 buffer, class_4587.class_4665 entry,
                             double x1, double y1, double z1, double x2, double y2, double z2,
                             float r, float g, float b, float alpha) {
        // Coordinates arrive as doubles and are narrowed to float for the buffer, so very large
        // camera-relative values lose precision.
        buffer.method_22918(entry.method_23761(), (float) x1, (float) y1, (float) z1)
                .method_22915(r, g, b, alpha)
                .method_60831(entry, 0.0F, 1.0F, 0.0F)
                .method_75298(1.0F);
        buffer.method_22918(entry.method_23761(), (float) x2, (float) y2, (float) z2)
                .method_22915(r, g, b, alpha)
                .method_60831(entry, 0.0F, 1.0F, 0.0F)
                .method_75298(1.0F);
    }

    /**
     * Six faces in the order +Z, -Z, -X, +X, +Y, -Y, each with its outward normal, for 24 vertices
     * per cube.
     */
    private static void renderCuboid(class_4588 buffer, class_4587.class_4665 entry,
                                     float r, float g, float b,
                                     float minX, float maxX, float minY, float maxY, float minZ, float maxZ) {
        quad(buffer, entry, r, g, b, 0.0F, 0.0F, 1.0F, minX, minY, maxZ, maxX, minY, maxZ, maxX, maxY, maxZ, minX, maxY, maxZ);
        quad(buffer, entry, r, g, b, 0.0F, 0.0F, -1.0F, minX, minY, minZ, maxX, minY, minZ, maxX, maxY, minZ, minX, maxY, minZ);
        quad(buffer, entry, r, g, b, -1.0F, 0.0F, 0.0F, minX, minY, minZ, minX, minY, maxZ, minX, maxY, maxZ, minX, maxY, minZ);
        quad(buffer, entry, r, g, b, 1.0F, 0.0F, 0.0F, maxX, minY, minZ, maxX, minY, maxZ, maxX, maxY, maxZ, maxX, maxY, minZ);
        quad(buffer, entry, r, g, b, 0.0F, 1.0F, 0.0F, minX, maxY, minZ, maxX, maxY, minZ, maxX, maxY, maxZ, minX, maxY, maxZ);
        quad(buffer, entry, r, g, b, 0.0F, -1.0F, 0.0F, minX, minY, minZ, maxX, minY, minZ, maxX, minY, maxZ, minX, minY, maxZ);
    }

    private static void quad(class_4588 buffer, class_4587.class_4665 entry,
                             float r, float g, float b,
                             float nx, float ny, float nz,
                             float x1, float y1, float z1,
                             float x2, float y2, float z2,
                             float x3, float y3, float z3,
                             float x4, float y4, float z4) {
        // Emits the corners in the order given, all sharing one colour and one face normal.
        vertex(buffer, entry, x1, y1, z1, r, g, b, nx, ny, nz);
        vertex(buffer, entry, x2, y2, z2, r, g, b, nx, ny, nz);
        vertex(buffer, entry, x3, y3, z3, r, g, b, nx, ny, nz);
        vertex(buffer, entry, x4, y4, z4, r, g, b, nx, ny, nz);
    }

    private static void vertex(class_4588 buffer, class_4587.class_4665 entry,
                               float x, float y, float z,
                               float r, float g, float b, float nx, float ny, float nz) {
        // Alpha is always MARKER_ALPHA here; callers of renderMarkerCube choose only RGB.
        buffer.method_22918(entry.method_23761(), x, y, z)
                .method_22915(r, g, b, MARKER_ALPHA)
                .method_60803(FULL_BRIGHT)
                .method_60831(entry, nx, ny, nz);
    }
}
