package net.norrivio.legacy_utils.client.feature.ingenuity;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2338;

/**
 * Layout and lookup data for the Ingenuity lodestone puzzle. Coordinates are
 * absolute world positions.
 */
@Environment(EnvType.CLIENT)
public final class IngenuityPuzzle {
    private IngenuityPuzzle() {
    }

    // -- Control blocks ----------------------------------------------------

    /**
     * Each button is one block above the centre of its chamber's ring: left at pedestals 1 to 4's
     * centre, right at pedestals 5 to 8's.
     */
    public static final class_2338 LEFT_BUTTON = new class_2338(-12204, 72, 12579);
    public static final class_2338 RIGHT_BUTTON = new class_2338(-12156, 72, 12579);
    /**
     * The lectern is midway between the buttons, 24 blocks from each along x.
     */
    public static final class_2338 LECTERN = new class_2338(-12180, 72, 12579);

    /** The block directly below the lectern. */
    public static final class_2338 LECTERN_OBSERVER = LECTERN.method_10074();

    // -- Lodestone pedestals -----------------------------------------------

    /** The eight lodestone pedestals, in value order 1..8. */
    public static final List<class_2338> PEDESTALS = List.of(
            new class_2338(-12210, 71, 12579), // 1
            new class_2338(-12204, 71, 12573), // 2
            new class_2338(-12198, 71, 12579), // 3
            new class_2338(-12204, 71, 12585), // 4
            new class_2338(-12162, 71, 12579), // 5
            new class_2338(-12156, 71, 12573), // 6
            new class_2338(-12150, 71, 12579), // 7
            new class_2338(-12156, 71, 12585)  // 8
    );

    /** Offsets from a pedestal to its neighbours, in W, N, E, S order. */
    public static final int[][] NEIGHBOUR_OFFSETS = {{-1, 0, 0}, {0, 0, -1}, {1, 0, 0}, {0, 0, 1}};

    /**
     * The six lodestone neighbour patterns in W, N, E, S order; the pattern at
     * index i stands for the value i + 1.
     */
    public static final List<List<Boolean>> LODESTONE_PATTERNS = List.of(
            List.of(false, true, false, true),  // 1
            List.of(true, false, false, true),  // 2
            List.of(true, false, true, false),  // 3
            List.of(false, false, true, true),  // 4
            List.of(true, true, false, false),  // 5
            List.of(false, true, true, false)   // 6
    );

    /** Goal value pairs, one per pedestal. */
    public static final List<List<Integer>> GOAL_VALUES = List.of(
            List.of(1, 5),
            List.of(3, 6),
            List.of(4, 4),
            List.of(3, 2),
            List.of(2, 2),
            List.of(3, 5),
            List.of(1, 6),
            List.of(3, 4)
    );

    /** Step cap for the puzzle. */
    public static final int MAX_STEPS = 20;

    /**
     * The control to highlight for a shift action id, or {@code null} for a
     * {@code null} or unknown action.
     */
    public static class_2338 highlightFor(String action) {
        // A switch on a null String throws NullPointerException, so null has to be handled first.
        if (action == null) {
            return null;
        }
        // Ids must match exactly and are case-sensitive. Anything else falls through to null.
        return switch (action) {
            case "shiftLeftChamber" -> LEFT_BUTTON;
            case "shiftRightChamber" -> RIGHT_BUTTON;
            case "shiftMiddle" -> LECTERN; // the lectern is the middle control
            default -> null;
        };
    }

}
