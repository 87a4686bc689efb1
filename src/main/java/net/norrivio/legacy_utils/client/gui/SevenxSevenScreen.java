/*
 * Builds the 7x7 puzzle screen and wires its buttons to shared puzzle state. Cell values live in
 * SevenxSevenGrid, not in the buttons: each CellButton only shows labelFor(row, col), and
 * refreshCells re-reads every label after Load replaces the grid or Rotate turns it. Clicking a
 * cell cycles its value through 0..5 in the grid. Solve turns the current grid into coloured
 * outlines by clearing OutlineRenderer and adding one marker per coloured cell at the world
 * position from SevenxSevenPositions, while renderContent draws the rotation readout each frame.
 */
package net.norrivio.legacy_utils.client.gui;

import java.util.function.Supplier;

import net.norrivio.legacy_utils.client.core.Safe;
import net.norrivio.legacy_utils.client.feature.sevenxseven.LoreGridReader;
import net.norrivio.legacy_utils.client.feature.sevenxseven.SevenxSevenGrid;
import net.norrivio.legacy_utils.client.feature.sevenxseven.SevenxSevenPositions;
import net.norrivio.legacy_utils.client.render.OutlineRenderer;
import net.norrivio.legacy_utils.client.util.ChatUtils;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_11907;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_5250;

/**
 * The 7x7 puzzle menu: a 7x7 grid of buttons to enter values, a rotation readout,
 * and four controls.
 */
@Environment(EnvType.CLIENT)
public class SevenxSevenScreen extends LegacyScreen {
    /**
     * Cells are 20 pixels square with a 4-pixel gap, so successive rows and columns start 24
     * pixels apart; CELL_SIZE is also the height of the control buttons.
     */
    private static final int CELL_SIZE = 20;
    private static final int CELL_GAP = 4;
    private static final int GRID_TOP = 150;
    private static final int CONTROL_WIDTH = 80;
    private static final int CONTROL_SPACING = 10;
    /** The start tile, labelled "Start" while it holds no value. */
    private static final int START_ROW = 5;
    private static final int START_COL = 3;

    /** The colours the solution paints over each value. */
    private static final float[][] VALUE_COLOURS = {
            null,
            {1.0F, 0.0F, 0.0F},
            {1.0F, 1.0F, 0.0F},
            {0.0F, 1.0F, 0.0F},
            {0.0F, 0.0F, 1.0F},
            {1.0F, 1.0F, 1.0F},
    };

    /** Passes the default narration through unchanged. */
    private static final class_4185.class_7841 NARRATION = Supplier::get;

    /**
     * Entries stay null until setupGUI fills them, which is why refreshCells skips nulls.
     */
    private final CellButton[][] cells = new CellButton[SevenxSevenGrid.SIZE][SevenxSevenGrid.SIZE];

    public SevenxSevenScreen() {
        super(class_2561.method_43470("7x7 Menu"));
    }

    @Override
    protected void setupGUI() {
        addLine("Welcome to the " + this.field_22785.getString() + "!", 0xFFFFE6A7);
        addLine(null);
        addLine("Hold the item and press Load to read the numbers into the grid.");
        addLine("Rotate until the rotation reads 0°.");
        addLine("If a number lands on the start tile, enter it on the start tile.");
        addLine("Solve in the order: red, yellow, green, blue.");

        // The trailing gap is dropped: with SIZE = 7 the grid is 7 * 24 - 4 = 164 pixels wide,
        // then centred by centeredX.
        int gridWidth = SevenxSevenGrid.SIZE * (CELL_SIZE + CELL_GAP) - CELL_GAP;
        int gridLeft = centeredX(gridWidth);
        for (int row = 0; row < SevenxSevenGrid.SIZE; row++) {
            for (int col = 0; col < SevenxSevenGrid.SIZE; col++) {
                // Row 2, column 3 lands at (gridLeft + 72, 150 + 48 = 198); row and column are
                // kept so the button can read and write its own grid cell.
                CellButton cell = new CellButton(gridLeft + col * (CELL_SIZE + CELL_GAP),
                        GRID_TOP + row * (CELL_SIZE + CELL_GAP), row, col);
                this.cells[row][col] = cell;
                method_37063(cell);
            }
        }

        int controlsY = 342;
        // leftX = width/2 - 85 and rightX = width/2 + 5, so the two 80-pixel columns sit
        // symmetrically about the centre with a 10-pixel gap; the second row starts at 342 + 20 +
        // 10 = 372.
        int leftX = this.field_22789 / 2 - CONTROL_WIDTH - CONTROL_SPACING / 2;
        int rightX = leftX + CONTROL_WIDTH + CONTROL_SPACING;
        int secondRowY = controlsY + CELL_SIZE + CONTROL_SPACING;

        addButton("Load", leftX, controlsY, CONTROL_WIDTH, CELL_SIZE, "7x7 load", this::load);
        addButton("Rotate", rightX, controlsY, CONTROL_WIDTH, CELL_SIZE, "7x7 rotate", this::rotate);
        addButton("Solve", leftX, secondRowY, CONTROL_WIDTH, CELL_SIZE, "7x7 solve", this::solve);
        // Clear Outlines goes straight to OutlineRenderer, leaving the grid and its labels
        // untouched.
        addButton("Clear Outlines", rightX, secondRowY, CONTROL_WIDTH, CELL_SIZE, "7x7 clear outlines", OutlineRenderer::clear);
    }

    @Override
    protected void renderContent(class_332 context, int mouseX, int mouseY, float delta) {
        int rotation = SevenxSevenGrid.rotation();
        // A negative rotation from SevenxSevenGrid means it is not known; only exactly 0 turns the
        // readout green, and anything else, unknown included, draws it red.
        String text = rotation < 0 ? "Rotation: unknown" : "Rotation: " + rotation + "°";
        int colour = rotation == 0 ? 0xFF00FF00 : 0xFFFF4444;
        context.method_25300(this.field_22793, text, this.field_22789 / 2, lineY(7), colour);
    }

    private void load() {
        int[][] parsed = LoreGridReader.readHeldItem();
        // Cells are only relabelled when the reader returned a grid and replace accepted it; a
        // null read and a rejected replace both end in the same warning.
        if (parsed != null && SevenxSevenGrid.replace(parsed)) {
            refreshCells();
        } else {
            ChatUtils.warn("Could not read a 7x7 grid from the held item.");
        }
    }

    private void rotate() {
        SevenxSevenGrid.rotateClockwise();
        // Relabel after rotating because the buttons keep their old text until refreshLabel runs.
        refreshCells();
    }

    private void solve() {
        // Clearing first means pressing Solve again redraws the current grid instead of piling new
        // markers on old ones.
        OutlineRenderer.clear();
        for (int row = 0; row < SevenxSevenGrid.SIZE; row++) {
            for (int col = 0; col < SevenxSevenGrid.SIZE; col++) {
                int value = SevenxSevenGrid.valueAt(row, col);
                // Skips value 0, whose colour entry is null, and anything outside 1..5, so
                // VALUE_COLOURS is never indexed out of range.
                if (value <= 0 || value >= VALUE_COLOURS.length) continue;
                float[] colour = VALUE_COLOURS[value];
                // If at returns null, OutlineRenderer.add drops the marker; every marker is added
                // at full alpha 1.0.
                class_2338 pos = SevenxSevenPositions.at(row, col);
                OutlineRenderer.add(pos, colour[0], colour[1], colour[2], 1.0F);
            }
        }
    }

    private void refreshCells() {
        for (CellButton[] row : this.cells) {
            for (CellButton cell : row) {
                if (cell != null) cell.refreshLabel();
            }
        }
    }

    private static class_5250 labelFor(int row, int col) {
        int value = SevenxSevenGrid.valueAt(row, col);
        // Values 1..5 show as their number; 0 is blank except on the start tile at row 5, column
        // 3, which shows "Start"; any other value is also blank.
        if (value >= 1 && value < VALUE_COLOURS.length) return class_2561.method_43470(Integer.toString(value));
        if (value == 0 && row == START_ROW && col == START_COL) return class_2561.method_43470("Start");
        return class_2561.method_43470("");
    }

    @Environment(EnvType.CLIENT)
    private static final class CellButton extends class_4185.class_12231 {
        private final int row;
        private final int col;

        private CellButton(int x, int y, int row, int col) {
            // The press action is a no-op; clicks are handled by method_25306 below.
            super(x, y, CELL_SIZE, CELL_SIZE, labelFor(row, col), button -> {}, NARRATION);
            this.row = row;
            this.col = col;
        }

        @Override
        public void method_25306(class_11907 input) {
            // The whole click runs under Safe.run with the cell's coordinates as its label.
            Safe.run("7x7 cell " + this.row + "," + this.col, () -> {
                // Cycles 0 → 1 → … → 5 → 0 via modulo 6; a stored 7 would become 8 % 6 = 2.
                int next = (SevenxSevenGrid.valueAt(this.row, this.col) + 1) % VALUE_COLOURS.length;
                SevenxSevenGrid.setValue(this.row, this.col, next);
                refreshLabel();
            });
        }

        private void refreshLabel() {
            // Labels always come from the grid, so this also reflects changes made by Load, Rotate
            // or other clicks.
            method_25355(labelFor(this.row, this.col));
        }
    }
}
