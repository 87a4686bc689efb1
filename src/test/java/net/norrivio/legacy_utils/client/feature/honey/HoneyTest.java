/*
 * Tests the honey maze. The key turns the solver on only near the maze and off from anywhere, and
 * the trail it draws goes round a wall to the lit plate that can be reached. MazePathfinder
 * returns a shortest route, or null when the goal is walled off or not loaded.
 */
package net.norrivio.legacy_utils.client.feature.honey;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.norrivio.legacy_utils.client.TestClient;
import net.minecraft.class_2338;
import net.minecraft.class_638;

import org.junit.jupiter.api.Test;

class HoneyTest {

    /** Honey floor under x 9750..9775, z 52290..52306, and a wall along x 9760 open only at z 52290..52291. */
    private static class_638 maze() throws Exception {
        class_638 world = TestClient.fresh().field_1687;
        // The floor is at y 54, so paths run at y 55, and the wall fills y 55 to 56.
        TestClient.run("fill 9750 54 52290 9775 54 52306 honey_block", "fill 9760 55 52292 9760 56 52306 stone");
        return world;
    }

    @Test
    void keyTurnsTheSolverOnAndTheTrailGoesRoundTheWallToTheLitPlate() throws Exception {
        maze();
        // Plate 4's candle, and plate 3's, whose plate lies off the floor and cannot be reached.
        TestClient.run("block 9756 56 52298 candle lit=true", "block 9795 56 52301 candle lit=true",
                "tp 9765.5 55 52298.5", "key key.legacy_utils.honey", "tick 2");
        assertEquals(List.of("Honey solver §aON§r — follow the trail.", "Next plate at 9755, 52298 — 24 blocks."),
                TestClient.chat());
        List<class_2338> trail = TestClient.markedBlocks();
        // That is 24 steps: 7 from z 52298 to the gap at z 52291, 10 west from x 9765 to 9755,
        // then 7 back to z 52298.
        assertEquals(24, trail.size());
        assertEquals(new class_2338(9755, 55, 52298), trail.getLast());
        assertTrue(trail.stream().allMatch(p -> p.x() != 9760 || p.z() < 52292), "the trail never crosses the wall");
        assertTrue(TestClient.render().stream().allMatch(v -> v.red() == 1.0f && v.green() == 0.75f && v.blue() == 0f));

        TestClient.run("key key.legacy_utils.honey", "tick");
        assertEquals("Honey solver §cOFF§r.", TestClient.chat().getLast());
        assertEquals(List.of(), TestClient.render());

        // Turning off worked from inside the maze, but turning on again from x 9965 is refused,
        // because toggleHoney checks the range only when switching on.
        TestClient.run("tp 9965 55 52298", "key key.legacy_utils.honey", "tick");
        assertEquals("§eYou are not close enough to the honey maze.", TestClient.chat().getLast());
        assertFalse(HoneySolver.isActive());
    }

    @Test
    void pathfinderTakesTheShortestRouteAndRefusesBlockedOrUnloadedGoals() throws Exception {
        class_638 world = maze();
        class_2338 east = new class_2338(9765, 55, 52298);
        List<class_2338> route = MazePathfinder.findPath(world, east, new class_2338(9755, 55, 52298), HoneyMaze.BOUNDS, 60_000);
        assertEquals(24, route.size());

        // Filling the gap at z 52290 to 52291 leaves no way past the wall, so the same search
        // returns null.
        TestClient.run("fill 9760 55 52290 9760 56 52291 stone");
        assertNull(MazePathfinder.findPath(world, east, new class_2338(9755, 55, 52298), HoneyMaze.BOUNDS, 60_000));

        // x 9776, beside the floor's edge, lies in a chunk where nothing was set: open air, but not loaded.
        class_2338 unloaded = new class_2338(9776, 55, 52298);
        assertFalse(world.method_8477(unloaded));
        assertNull(MazePathfinder.findPath(world, east, unloaded, HoneyMaze.BOUNDS, 60_000));

        // The start is inside the stone wall; searching within 3 blocks, it returns the open block
        // beside the wall at x 9759.
        assertEquals(new class_2338(9759, 55, 52298),
                MazePathfinder.nearestWalkable(world, new class_2338(9760, 55, 52298), HoneyMaze.BOUNDS, 3));
    }
}
