package net.norrivio.legacy_utils.client.feature.sevenxseven;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * The 7x7 grid's values (0 to 5) and its rotation, shared by the screen for the
 * session.
 */
@Environment(EnvType.CLIENT)
public final class SevenxSevenGrid {
    public static final int SIZE = 7;
    private static final int MAX_VALUE = 5;
    /** The rotation before any grid was loaded. */
    private static final int UNKNOWN = -1;

    private static int[][] values = new int[SIZE][SIZE];
    private static int rotation = UNKNOWN;

    private SevenxSevenGrid() {}

    public static int valueAt(int row, int col) {
        return values[row][col];
    }

    public static void setValue(int row, int col, int value) {
        values[row][col] = value;
    }

    /** Copies in a 7x7 grid of values 0 to 5 and sets the rotation to 0; anything else is refused and changes nothing. */
    public static boolean replace(int[][] grid) {
        if (grid == null || grid.length != SIZE) return false;
        for (int[] row : grid) {
            if (row == null || row.length != SIZE) return false;
            for (int value : row) {
                if (value < 0 || value > MAX_VALUE) return false;
            }
        }
        for (int row = 0; row < SIZE; row++) {
            values[row] = grid[row].clone();
        }
        rotation = 0;
        return true;
    }

    /** Turns the values a quarter turn clockwise: (row, col) goes to (col, 6 - row). */
    public static void rotateClockwise() {
        int[][] turned = new int[SIZE][SIZE];
        for (int row = 0; row < SIZE; row++) {
            for (int col = 0; col < SIZE; col++) {
                turned[col][SIZE - 1 - row] = values[row][col];
            }
        }
        values = turned;
        // An unknown rotation stays unknown.
        if (rotation != UNKNOWN) {
            rotation = (rotation + 90) % 360;
        }
    }

    /** Degrees turned since the grid was loaded, or -1 before any grid was loaded. */
    public static int rotation() {
        return rotation;
    }
}
