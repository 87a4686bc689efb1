package net.norrivio.legacy_utils.client.feature.honey;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2338;
import net.minecraft.class_3532;

/**
 * Static geometry of the honey maze.
 *
 * Walkability of a cell is decided by {@link MazePathfinder}: open feet and head
 * space above a supporting block.
 */
@Environment(EnvType.CLIENT)
public final class HoneyMaze {
    private HoneyMaze() {}

    /** Y of the cell the player's feet occupy inside the maze. */
    public static final int WALK_Y = 55;

    /** Maze footprint. */
    public static final MazePathfinder.Bounds BOUNDS = new MazePathfinder.Bounds(9700, 52250, 9850, 52400);

    /**
     * The final pressure plate. Once {@link CandleTracker#litPlates} is empty, the
     * solver walks here.
     */
    public static final class_2338 FINAL_PLATE = new class_2338(9777, WALK_Y, 52329);

    public static final double ACTIVATION_RANGE = 100.0;

    /** The six pressure plates, matched by index with {@link #CANDLES}. */
    public static final List<class_2338> PRESSURE_PLATES = List.of(
            new class_2338(9763, WALK_Y, 52356),
            new class_2338(9797, WALK_Y, 52356),
            new class_2338(9811, WALK_Y, 52328),
            new class_2338(9795, WALK_Y, 52300),
            new class_2338(9755, WALK_Y, 52298),
            new class_2338(9741, WALK_Y, 52326));

    /** Candle beside {@code PRESSURE_PLATES[i]}; same order. */
    public static final List<class_2338> CANDLES = List.of(
            new class_2338(9763, WALK_Y + 1, 52355),
            new class_2338(9798, WALK_Y + 1, 52356),
            new class_2338(9810, WALK_Y + 1, 52328),
            new class_2338(9795, WALK_Y + 1, 52301),
            new class_2338(9756, WALK_Y + 1, 52298),
            new class_2338(9741, WALK_Y + 1, 52327));

    /** Standing cell for a (sub-block precision) player position. */
    public static class_2338 walkCell(double x, double z) {
        // Only X and Z come from the position. Y is always WALK_Y, so jumping or falling leaves
        // the cell unchanged and it stays on the searched layer.
        return new class_2338(class_3532.method_15357(x), WALK_Y, class_3532.method_15357(z));
    }
}
