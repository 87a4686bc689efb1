/*
 * Drives the 7x7 feature end to end through TestClient commands and checks the static
 * SevenxSevenGrid it fills. The grid's state lives on between tests, so the methods run in @Order:
 * the first needs no grid loaded yet, the second loads one from the held item's lore through the
 * screen, and the last two call SevenxSevenGrid and LoreGridReader directly.
 */
package net.norrivio.legacy_utils.client.feature.sevenxseven;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.norrivio.legacy_utils.client.TestClient;
import net.minecraft.class_4588;

import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class SevenxSevenTest {
    /**
     * Held-item lore split at '|'. The segment "7x7" has too few digits to be a row, so the rows
     * are 1 2 3 4 5 0 0, then five rows of zeros, then 0000001.
     */
    private static final String LORE = "hold 7x7|1 2 3 4 5 0 0|0000000|0000000|0000000|0000000|0000000|0000001";
    private static final String LOAD = "click 400 345";
    private static final String ROTATE = "click 490 345";
    private static final String SOLVE = "click 400 375";

    @Test
    @Order(1)
    void rotationIsUnknownUntilAGridIsLoadedEvenWhenTurned() {
        assertEquals(-1, SevenxSevenGrid.rotation());
        SevenxSevenGrid.rotateClockwise();
        assertEquals(-1, SevenxSevenGrid.rotation());
    }

    @Test
    @Order(2)
    void loadRotateClickAndSolveDrawPillarsOverTheCells() throws Exception {
        TestClient.fresh();
        TestClient.run(LORE, "key key.legacy_utils.seven_by_seven", "tick", LOAD);
        List<String> screen = TestClient.screen();
        // Cells sit 24 pixels apart from 398,150, so column 4 of row 0 is at 398 + 4 × 24 = 494.
        assertTrue(screen.contains("button \"1\" at 398,150 size 20x20"));
        assertTrue(screen.contains("button \"5\" at 494,150 size 20x20"));
        assertTrue(screen.contains("button \"Start\" at 470,270 size 20x20"));
        assertTrue(screen.contains("text \"Rotation: 0°\" centred at 480,104 colour FF00FF00"));

        TestClient.run(ROTATE);
        // One turn moves (0,0) to (0,6), so the 1 now shows at 398 + 6 × 24 = 542, and the
        // rotation text turns red away from 0°.
        assertTrue(TestClient.screen().contains("button \"1\" at 542,150 size 20x20"));
        assertTrue(TestClient.screen().contains("text \"Rotation: 90°\" centred at 480,104 colour FFFF4444"));
        // Four turns in all bring the grid back to 0°, so the click at 400,155 lands on cell (0,0)
        // and raises its 1 to 2.
        TestClient.run(ROTATE, ROTATE, ROTATE, "click 400 155");
        assertEquals(2, SevenxSevenGrid.valueAt(0, 0));

        // Pressing solve twice must still leave each pillar drawn only once.
        TestClient.run(SOLVE, SOLVE);
        List<class_4588.Vertex> pillars = TestClient.render();
        // Cells valued 2, 2, 3, 4, 5 and 1: six pillars of twelve lines each, drawn once.
        assertEquals(6 * 24, pillars.size());
        List<class_4588.Vertex> first = pillars.subList(0, 24);
        assertEquals(List.of(-1.0, 64.0, -1.0, 2.0, 151.0, 2.0), bounds(first));
        assertTrue(first.stream().allMatch(v -> v.red() == 1 && v.green() == 1 && v.blue() == 0), "value 2 is yellow");

        // A click at 490,375 leaves nothing to draw.
        TestClient.run("click 490 375");
        assertEquals(List.of(), TestClient.render());

        // A 9 is above the allowed 5, so the load fails with a chat note and keeps the old grid.
        TestClient.run("hold 7x7|9999999|0000000|0000000|0000000|0000000|0000000|0000000", LOAD);
        assertEquals("§eCould not read a 7x7 grid from the held item.", TestClient.chat().getLast());
        assertEquals(2, SevenxSevenGrid.valueAt(0, 0));
    }

    @Test
    @Order(3)
    void replaceRefusesAnythingButSevenBySevenValuesUpToFive() {
        int[][] grid = new int[7][7];
        grid[0][0] = 5;
        assertTrue(SevenxSevenGrid.replace(grid));
        int[][] wrongValue = new int[7][7];
        wrongValue[3][3] = 6;
        int[][] negative = new int[7][7];
        negative[6][6] = -1;
        // Null, six rows, six columns, a 6 and a -1 are each refused, so the grid with 5 at (0,0)
        // stays in place.
        for (int[][] refused : new int[][][] {null, new int[6][7], new int[7][6], wrongValue, negative}) {
            assertFalse(SevenxSevenGrid.replace(refused));
        }
        assertEquals(5, SevenxSevenGrid.valueAt(0, 0));
        assertEquals(0, SevenxSevenGrid.rotation());

        // (row, col) goes to (col, 6 - row): the corner walks (0,0), (0,6), (6,6), (6,0) and back.
        int[][] path = {{0, 6}, {6, 6}, {6, 0}, {0, 0}};
        for (int[] cell : path) {
            SevenxSevenGrid.rotateClockwise();
            assertEquals(5, SevenxSevenGrid.valueAt(cell[0], cell[1]));
        }
        assertEquals(0, SevenxSevenGrid.rotation());
    }

    @Test
    @Order(4)
    void loreRowsAreLinesOfExactlySevenDigits() throws Exception {
        TestClient.fresh();
        assertNull(LoreGridReader.readHeldItem(), "empty hand");
        // The eight-digit line and the empty tail are not rows, which leaves only six.
        TestClient.run("hold 1234567|0000000|12345678|1-1-1-1-1-1-1|0000000|0000000|0000000|");
        assertNull(LoreGridReader.readHeldItem(), "six rows");
        // Non-digits are skipped, so 1-1-1-1-1-1-1 and row 6543210 both count. grid[2] is the
        // fourth line because the eight-digit one is dropped.
        TestClient.run("hold 1234567|0000000|12345678|1-1-1-1-1-1-1|0000000|0000000|0000000|row 6543210");
        int[][] grid = LoreGridReader.readHeldItem();
        assertArrayEquals(new int[] {1, 2, 3, 4, 5, 6, 7}, grid[0]);
        assertArrayEquals(new int[] {1, 1, 1, 1, 1, 1, 1}, grid[2]);
        assertArrayEquals(new int[] {6, 5, 4, 3, 2, 1, 0}, grid[6]);
    }

    /** Min x, y, z then max x, y, z of the vertices. */
    private static List<Double> bounds(List<class_4588.Vertex> vertices) {
        // Each bound takes its own pass over the list, and orElseThrow fails on an empty list.
        return List.of(vertices.stream().mapToDouble(class_4588.Vertex::x).min().orElseThrow(),
                vertices.stream().mapToDouble(class_4588.Vertex::y).min().orElseThrow(),
                vertices.stream().mapToDouble(class_4588.Vertex::z).min().orElseThrow(),
                vertices.stream().mapToDouble(class_4588.Vertex::x).max().orElseThrow(),
                vertices.stream().mapToDouble(class_4588.Vertex::y).max().orElseThrow(),
                vertices.stream().mapToDouble(class_4588.Vertex::z).max().orElseThrow());
    }
}
