package net.norrivio.legacy_utils.client.gui;

import java.util.List;

import net.norrivio.legacy_utils.client.feature.binary.BinaryPuzzle;
import net.norrivio.legacy_utils.client.feature.binary.BinarySolver;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_342;

/**
 * Starts and stops {@link BinarySolver}: a field for the digits, Convert to turn a
 * decimal number into padded binary digits, and Start, allowed only near the levers.
 */
@Environment(EnvType.CLIENT)
public class BinaryScreen extends LegacyScreen {
    private static final int FIELD_WIDTH = 200;
    private static final int BUTTON_WIDTH = 60;
    private static final int BUTTON_SPACING = 10;
    private static final int HEIGHT = 20;

    private class_342 digits;

    public BinaryScreen() {
        super(class_2561.method_43470("Binary Levers"));
    }

    @Override
    protected void setupGUI() {
        addLine(this.field_22785.getString());
        addLine("Enter the binary digits, or a number and press Convert.");
        int left = centeredX(FIELD_WIDTH);
        this.digits = method_37063(new class_342(this.field_22793, left, lineY(3), FIELD_WIDTH, HEIGHT,
                class_2561.method_43470("Digits")));

        int buttonsY = lineY(3) + HEIGHT + BUTTON_SPACING;
        int step = BUTTON_WIDTH + BUTTON_SPACING;
        addButton("Convert", left, buttonsY, BUTTON_WIDTH, HEIGHT, "Binary convert", this::convert);
        method_37063(RangeGatedButton.gated(class_2561.method_43470("Start"), button -> start())
                .dimensions(left + step, buttonsY, BUTTON_WIDTH, HEIGHT)
                .requireWithin(BinaryPuzzle.LEVER_A, BinaryPuzzle.ACTIVATION_RANGE)
                .build());
        addButton("Stop", left + 2 * step, buttonsY, BUTTON_WIDTH, HEIGHT, "Binary stop", BinarySolver::stop);
    }

    /** Reads the field as a decimal whole number and writes it back in binary, padded to the required digits. */
    private void convert() {
        String binary = Long.toBinaryString(Long.parseUnsignedLong(this.digits.method_1882().strip()));
        this.digits.method_1852("0".repeat(Math.max(0, BinaryPuzzle.REQUIRED_DIGITS - binary.length())) + binary);
    }

    private void start() {
        List<Integer> desired = this.digits.method_1882().strip().chars().map(c -> c - '0').boxed().toList();
        BinarySolver.start(class_310.method_1551().field_1687, desired);
    }
}
