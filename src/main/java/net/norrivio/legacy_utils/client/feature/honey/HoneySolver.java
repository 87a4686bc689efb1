package net.norrivio.legacy_utils.client.feature.honey;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.norrivio.legacy_utils.client.util.ChatUtils;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2338;
import net.minecraft.class_638;
import net.minecraft.class_746;

import org.jetbrains.annotations.Nullable;

/**
 * Computes the route to a pressure plate for the marker trail.
 *
 * On each step it finds the {@link CandleTracker lit} plates and routes to the
 * nearest one that a path can actually reach. If none is reachable, the route is
 * cleared and a warning is shown once. When no candle is lit it routes to
 * {@link HoneyMaze#FINAL_PLATE}. The solver never presses anything. Routes are
 * recomputed at most every {@link #RESOLVE_INTERVAL_TICKS} ticks.
 */
@Environment(EnvType.CLIENT)
public final class HoneySolver {
    private HoneySolver() {}

    /**
     * The counter reloads to 4 and counts down to 0. Four ticks are skipped between searches, so a
     * route is computed on every fifth tick.
     */
    private static final int RESOLVE_INTERVAL_TICKS = 4;
    /** Search budget for a single path query. */
    private static final int MAX_NODES = 60_000;
    /** How far around the player to look for a walkable start cell. */
    private static final int START_SEARCH_RADIUS = 3;

    private static boolean active;
    /**
     * This single list is handed out by path() and is only ever cleared and refilled.
     */
    private static final List<class_2338> PATH = new ArrayList<>();

    private static int ticksUntilResolve;
    private static @Nullable class_2338 lastStart;
    private static @Nullable class_2338 lastGoal;
    /**
     * These two fields keep chat messages from repeating every interval.
     */
    private static @Nullable class_2338 announcedGoal;
    private static boolean announcedFailure;

    public static boolean isActive() {
        return active;
    }

    public static List<class_2338> path() {
        return PATH;
    }

    public static void enable() {
        active = true;
        // A zero countdown makes the first active tick search at once.
        resetPlanning();
        ChatUtils.info("Honey solver §aON§r — follow the trail.");
    }

    public static void disable() {
        // OFF is announced only on a real transition. Disabling an inactive solver stays silent.
        boolean wasActive = active;
        active = false;
        resetPlanning();
        if (wasActive) {
            ChatUtils.info("Honey solver §cOFF§r.");
        }
    }

    public static void toggle() {
        if (active) {
            disable();
        } else {
            enable();
        }
    }

    private static void resetPlanning() {
        PATH.clear();
        ticksUntilResolve = 0;
        lastStart = null;
        lastGoal = null;
        announcedGoal = null;
        announcedFailure = false;
    }

    static void tick(class_638 world, class_746 player) {
        if (!active) {
            return;
        }
        if (ticksUntilResolve > 0) {
            ticksUntilResolve--;
            return;
        }
        ticksUntilResolve = RESOLVE_INTERVAL_TICKS;

        class_2338 playerCell = HoneyMaze.walkCell(player.method_23317(), player.method_23321());
        if (!HoneyMaze.BOUNDS.contains(playerCell)) {
            // The announce flags are kept, so re-entering the maze does not repeat a goal message
            // already shown.
            PATH.clear();
            lastStart = null;
            lastGoal = null;
            return; // outside the maze
        }

        List<class_2338> targets = new ArrayList<>(CandleTracker.litPlates(world));
        boolean finalStretch = targets.isEmpty();
        if (finalStretch) {
            targets.add(HoneyMaze.FINAL_PLATE); // no candle lit → walk to the last plate
        }
        // Manhattan order is only a guess at nearness. The loop below still takes the first target
        // with a real route, even if that route is longer.
        targets.sort(Comparator.comparingInt(t -> MazePathfinder.manhattan(playerCell, t)));
        if (MazePathfinder.sameColumn(playerCell, targets.getFirst())) {
            // Already on the nearest target; nothing to route.
            PATH.clear();
            lastStart = playerCell;
            lastGoal = targets.getFirst();
            return;
        }

        // Player has not moved and the goal is unchanged: keep the current route.
        if (playerCell.equals(lastStart) && targets.getFirst().equals(lastGoal) && !PATH.isEmpty()) {
            return;
        }

        // If no walkable cell lies within the radius, the raw player cell is used. findPath does
        // not test the start's own walkability.
        class_2338 start = MazePathfinder.nearestWalkable(world, playerCell, HoneyMaze.BOUNDS, START_SEARCH_RADIUS);
        if (start == null) {
            start = playerCell;
        }

        // Try targets nearest-first and take the first one that has a route.
        List<class_2338> path = null;
        class_2338 reached = null;
        for (class_2338 target : targets) {
            path = MazePathfinder.findPath(world, start, target, HoneyMaze.BOUNDS, MAX_NODES);
            if (path != null) {
                reached = target;
                break;
            }
        }

        lastStart = playerCell;
        // The nearest target is recorded even when a farther one was reached, because the cache
        // check above compares against it.
        lastGoal = targets.getFirst();

        if (path == null) {
            PATH.clear();
            // The warning shows once per failure streak. Clearing announcedGoal makes the next
            // successful route announce its plate again.
            if (!announcedFailure) {
                announcedFailure = true;
                announcedGoal = null;
                ChatUtils.warn("No route to the next plate from here — step back into the maze corridors.");
            }
            return;
        }

        announcedFailure = false;
        PATH.clear();
        PATH.addAll(path);

        // A plate is announced only when the reached goal changes, not on every recompute.
        if (!reached.equals(announcedGoal)) {
            announcedGoal = reached;
            ChatUtils.info(finalStretch
                    ? "All candles lit — heading to the final plate (" + path.size() + " blocks)."
                    : "Next plate at " + reached.method_10263() + ", " + reached.method_10260() + " — "
                    + path.size() + " blocks.");
        }
    }

}
