package net.norrivio.legacy_utils.client.feature.ingenuity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.norrivio.legacy_utils.client.TestClient;
import net.minecraft.class_2338;
import net.minecraft.class_4588;

import org.junit.jupiter.api.Test;

class IngenuityTest {

    /** A fresh world with lodestones round each pedestal in the pattern of its value, after one tick. */
    private static void place(List<Integer> values) throws Exception {
        TestClient.fresh();
        for (int i = 0; i < values.size(); i++) {
            class_2338 pedestal = IngenuityPuzzle.PEDESTALS.get(i);
            List<Boolean> pattern = IngenuityPuzzle.LODESTONE_PATTERNS.get(values.get(i) - 1);
            for (int side = 0; side < 4; side++) {
                int[] off = IngenuityPuzzle.NEIGHBOUR_OFFSETS[side];
                if (pattern.get(side)) {
                    TestClient.run("block " + (pedestal.x() + off[0]) + " " + pedestal.y() + " " + (pedestal.z() + off[2])
                            + " lodestone");
                }
            }
        }
        TestClient.run("tick");
    }

    @Test
    void oneShiftFromSolvedHighlightsThatShiftsControlAndSolvedShowsNothing() throws Exception {
        place(List.of(1, 6, 4, 3, 5, 6, 3, 2));
        List<class_4588.Vertex> box = TestClient.render();
        assertEquals(24, box.size());
        assertTrue(box.stream().allMatch(v -> v.layer().equals("lines") && v.red() == 0.2f && v.blue() == 1.0f));
        // The box's first corner is its lowest: the right button's block, raised a little.
        assertEquals(IngenuityPuzzle.RIGHT_BUTTON, TestClient.markedBlocks().getFirst());
        assertEquals(72.01, box.getFirst().y(), 1e-3);

        place(List.of(1, 3, 4, 3, 2, 3, 1, 3));
        TestClient.run("tick 3");
        assertEquals(List.of(), TestClient.render());
        assertEquals(List.of("§aIngenuity puzzle solved!"), TestClient.chat(), "said once, while the values stay");
    }

    @Test
    void searchTakesTheFirstShiftOfTheShortestRunAndGivesUpWithoutOne() throws Exception {
        // Four and five shifts away; either chamber turning the other way round gives another first shift.
        assertEquals("shiftMiddle", PuzzleTracker.firstAction(List.of(2, 5, 3, 3, 1, 4, 2, 5)));
        assertEquals("shiftLeftChamber", PuzzleTracker.firstAction(List.of(2, 1, 1, 3, 3, 4, 2, 3)));

        place(List.of(6, 6, 6, 6, 6, 6, 6, 6));
        assertEquals(List.of(), TestClient.render());
        assertEquals("§eNo Ingenuity solution within 20 steps.", TestClient.chat().getLast());

        // Pedestal 8 gets an unknown pattern: no lodestones at all.
        place(List.of(1, 6, 4, 3, 5, 6, 3, 2));
        TestClient.run("block -12156 71 12584 air", "block -12157 71 12585 air", "tick");
        assertEquals(List.of(), TestClient.render());
    }
}
