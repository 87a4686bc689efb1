package net.norrivio.legacy_utils.client.feature.sevenxseven;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2338;

import org.jetbrains.annotations.Nullable;

/**
 * World positions of the 7x7 cells: columns along +x and rows along +z, three
 * blocks apart, the width of an outline pillar.
 */
@Environment(EnvType.CLIENT)
public final class SevenxSevenPositions {
    /**
     * The block under cell (0, 0). The map's coordinates are not in the code, so this is the one
     * place to set them.
     */
    public static final class_2338 CELL_0_0 = new class_2338(0, 64, 0);
    private static final int CELL_SPACING = 3;

    private SevenxSevenPositions() {}

    /** The block under cell (row, col), or {@code null} outside 0..6. */
    @Nullable
    public static class_2338 at(int row, int col) {
        if (row < 0 || row >= SevenxSevenGrid.SIZE || col < 0 || col >= SevenxSevenGrid.SIZE) return null;
        return CELL_0_0.method_10069(col * CELL_SPACING, 0, row * CELL_SPACING);
    }
}
