package net.norrivio.legacy_utils.client.feature.ingenuity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.norrivio.legacy_utils.client.util.ChatUtils;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_638;

import org.jetbrains.annotations.Nullable;

/**
 * Watches the pedestal values and points {@link PuzzleHighlighter} at the
 * control of the next shift on a shortest run to a solved state.
 *
 * <p>The shifts follow the layout: each button sits over the centre of its
 * chamber's ring of four pedestals and moves their values one place round the
 * ring; the lectern, midway between the chambers, swaps pedestals 3 and 5, the
 * two that face the middle.
 */
@Environment(EnvType.CLIENT)
public final class PuzzleTracker {
    private PuzzleTracker() {
    }

    private static final String SHIFT_LEFT = "shiftLeftChamber";
    private static final String SHIFT_RIGHT = "shiftRightChamber";
    private static final String SHIFT_MIDDLE = "shiftMiddle";
    private static final List<String> ACTIONS = List.of(SHIFT_LEFT, SHIFT_RIGHT, SHIFT_MIDDLE);

    /** The values read on the last tick; the search runs again only when they change. */
    private static List<Integer> lastValues = List.of();

    public static void tick(class_638 world) {
        List<Integer> values = LodestoneReader.readValues(world);
        if (values.equals(lastValues)) return;
        lastValues = values;

        // A missing pedestal or an unknown pattern (0) leaves nothing to plan from.
        if (values.size() < IngenuityPuzzle.PEDESTALS.size() || values.contains(0)) {
            PuzzleHighlighter.show(null);
            return;
        }
        if (isSolved(values)) {
            PuzzleHighlighter.show(null);
            ChatUtils.info("§aIngenuity puzzle solved!");
            return;
        }
        String action = firstAction(values);
        if (action == null) {
            PuzzleHighlighter.show(null);
            ChatUtils.warn("No Ingenuity solution within " + IngenuityPuzzle.MAX_STEPS + " steps.");
            return;
        }
        PuzzleHighlighter.show(IngenuityPuzzle.highlightFor(action));
    }

    /**
     * Breadth-first search for the shortest run of at most {@code MAX_STEPS} shifts
     * that solves the puzzle; returns its first shift, or {@code null} if none.
     */
    @Nullable
    static String firstAction(List<Integer> start) {
        // Each state seen maps to the first shift of the shortest run that reached it.
        Map<List<Integer>, String> firstShift = new HashMap<>();
        firstShift.put(start, null);
        List<List<Integer>> frontier = List.of(start);
        for (int depth = 0; depth < IngenuityPuzzle.MAX_STEPS && !frontier.isEmpty(); depth++) {
            List<List<Integer>> next = new ArrayList<>();
            for (List<Integer> state : frontier) {
                for (String action : ACTIONS) {
                    List<Integer> after = apply(state, action);
                    if (firstShift.containsKey(after)) continue;
                    String first = depth == 0 ? action : firstShift.get(state);
                    if (isSolved(after)) return first;
                    firstShift.put(after, first);
                    next.add(after);
                }
            }
            frontier = next;
        }
        return null;
    }

    private static List<Integer> apply(List<Integer> values, String action) {
        List<Integer> after = new ArrayList<>(values);
        switch (action) {
            // Rotating by one moves 1 to 2, 2 to 3, 3 to 4 and 4 to 1 (5 to 8 alike).
            case SHIFT_LEFT -> Collections.rotate(after.subList(0, 4), 1);
            case SHIFT_RIGHT -> Collections.rotate(after.subList(4, 8), 1);
            default -> Collections.swap(after, 2, 4);
        }
        return after;
    }

    /** Solved when each pedestal holds one of the two values of its goal pair. */
    private static boolean isSolved(List<Integer> values) {
        for (int i = 0; i < values.size(); i++) {
            if (!IngenuityPuzzle.GOAL_VALUES.get(i).contains(values.get(i))) return false;
        }
        return true;
    }
}
