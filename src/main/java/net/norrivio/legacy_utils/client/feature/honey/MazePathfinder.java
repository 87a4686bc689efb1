package net.norrivio.legacy_utils.client.feature.honey;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.PriorityQueue;

import net.norrivio.legacy_utils.client.util.WorldUtils;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_638;

import org.jetbrains.annotations.Nullable;

/**
 * Honey-maze routing on a single Y layer.
 *
 * <p>A cell is walkable iff it is loaded, its feet and head space are open, and
 * the block beneath supports the player. Unloaded cells are never walkable.
 */
@Environment(EnvType.CLIENT)
public final class MazePathfinder {
    private MazePathfinder() {}

    @Environment(EnvType.CLIENT)
    public record Bounds(int minX, int minZ, int maxX, int maxZ) {
        public boolean contains(int x, int z) {
            // Both ends are inclusive.
            return x >= minX && x <= maxX && z >= minZ && z <= maxZ;
        }

        public boolean contains(class_2338 pos) {
            // A null position is never inside.
            return pos != null && contains(pos.method_10263(), pos.method_10260());
        }

        public int cellCount() {
            // Inclusive on both axes. For the maze bounds this is (9850 - 9700 + 1) * (52400 -
            // 52250 + 1) = 151 * 151 = 22801.
            return (maxX - minX + 1) * (maxZ - minZ + 1);
        }
    }

    public static int manhattan(class_2338 a, class_2338 b) {
        return Math.abs(a.method_10263() - b.method_10263()) + Math.abs(a.method_10260() - b.method_10260());
    }

    public static boolean sameColumn(class_2338 a, class_2338 b) {
        // Y is ignored. A null on either side never matches.
        return a != null && b != null && a.method_10263() == b.method_10263() && a.method_10260() == b.method_10260();
    }

    public static boolean isWalkable(class_638 world, class_2338 foot) {
        if (!WorldUtils.isLoaded(world, foot)) {
            return false;
        }
        return WorldUtils.isOpen(world, foot)
                && WorldUtils.isOpen(world, foot.method_10084())
                && WorldUtils.isSupporting(world, foot.method_10074());
    }

    /**
     * This is a looser test for the goal column only: head space and the block below are not
     * checked.
     */
    private static boolean isReachableTarget(class_638 world, class_2338 pos) {
        return WorldUtils.isLoaded(world, pos) && WorldUtils.isOpen(world, pos);
    }

    /**
     * A* over same-Y horizontal neighbours. The goal is the cell in the target's
     * X/Z column at the start's Y, which only needs to be loaded and open. The
     * start is accepted without its own walkability check. Returns {@code null}
     * when no route is found within {@code maxNodes} expansions.
     */
    @Nullable
    public static List<class_2338> findPath(@Nullable class_638 world, @Nullable class_2338 start,
            @Nullable class_2338 goal, Bounds bounds, int maxNodes) {
        if (world == null || start == null || goal == null || bounds == null
                || !bounds.contains(start) || !bounds.contains(goal)) {
            return null;
        }

        // The goal is projected onto the start's layer, so the search stays on one Y level
        // whatever Y the goal has.
        class_2338 plateCell = new class_2338(goal.method_10263(), start.method_10264(), goal.method_10260());
        if (sameColumn(start, plateCell)) {
            // An empty list means "already there". Null is kept for "no route".
            return List.of();
        }

        // The queue is ordered by cost plus Manhattan distance. With unit-cost four-way moves that
        // distance never overestimates, so the first goal cell settled lies on a shortest route.
        var open = new PriorityQueue<Node>(Comparator.comparingInt(Node::estimate));
        var bestCost = new HashMap<class_2338, Integer>();
        var closed = new HashSet<class_2338>();
        // The start enters without a walkability check.
        open.add(new Node(null, start, 0, manhattan(start, plateCell)));
        bestCost.put(start, 0);

        int expanded = 0;
        // The budget counts settled cells, not queued entries.
        while (!open.isEmpty() && expanded < maxNodes) {
            Node current = open.poll();
            // The same cell may be queued more than once. Only its first, cheapest poll is
            // expanded.
            if (!closed.add(current.pos())) {
                continue; // a better route already settled this cell
            }
            expanded++;
            if (sameColumn(current.pos(), plateCell)) {
                return reconstruct(current);
            }
            for (class_2350 d : new class_2350[]{class_2350.field_11043, class_2350.field_11035,
                    class_2350.field_11034, class_2350.field_11039}) {
                class_2338 next = current.pos().method_10093(d);
                if (!bounds.contains(next) || closed.contains(next)) {
                    continue;
                }
                boolean targetColumn = sameColumn(next, plateCell);
                boolean accepted = targetColumn
                        ? isReachableTarget(world, next)
                        : isWalkable(world, next);
                if (!accepted) {
                    continue;
                }
                int cost = current.cost() + 1;
                Integer known = bestCost.get(next);
                // A cell is re-queued only for a strictly cheaper route. Equal costs keep the
                // first parent.
                if (known == null || known > cost) {
                    bestCost.put(next, cost);
                    open.add(new Node(current, next, cost, cost + manhattan(next, plateCell)));
                }
            }
        }
        return null;
    }

    /**
     * Nearest walkable cell within {@code radius} of {@code origin} on the same
     * layer (by Manhattan distance), preferring {@code origin} itself. Used to snap
     * the player's cell onto the maze graph.
     */
    @Nullable
    public static class_2338 nearestWalkable(@Nullable class_638 world, @Nullable class_2338 origin,
            Bounds bounds, int radius) {
        if (world == null || origin == null || bounds == null) {
            return null;
        }
        if (isWalkable(world, origin)) {
            return origin;
        }
        class_2338 best = null;
        int bestDistance = Integer.MAX_VALUE;
        // The scan covers a square, (2r+1)^2 cells, e.g. 49 for r = 3. It ranks by Manhattan
        // distance, so corners up to 2r away qualify. On ties, the first cell in scan order
        // (lowest dx, then dz) wins.
        for (int dx = -radius; dx <= radius; dx++) {
            for (int dz = -radius; dz <= radius; dz++) {
                class_2338 candidate = origin.method_10069(dx, 0, dz);
                if (!bounds.contains(candidate) || !isWalkable(world, candidate)) {
                    continue;
                }
                int distance = Math.abs(dx) + Math.abs(dz);
                if (distance < bestDistance) {
                    bestDistance = distance;
                    best = candidate;
                }
            }
        }
        return best;
    }

    private static List<class_2338> reconstruct(Node goalNode) {
        var path = new ArrayList<class_2338>();
        Node node = goalNode;
        // The start node is left out. A route of N steps yields N cells ending in the goal column,
        // so size() equals blocks walked.
        while (node != null && node.parent() != null) {
            path.add(node.pos());
            node = node.parent();
        }
        Collections.reverse(path);
        return path;
    }

    /**
     * The estimate is cost plus the Manhattan distance to the goal column. The parent chain leads
     * back to the start node, whose parent is null.
     */
    @Environment(EnvType.CLIENT)
    private record Node(@Nullable Node parent, class_2338 pos, int cost, int estimate) {}
}
