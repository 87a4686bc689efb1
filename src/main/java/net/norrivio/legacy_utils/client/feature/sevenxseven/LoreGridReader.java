package net.norrivio.legacy_utils.client.feature.sevenxseven;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_9290;
import net.minecraft.class_9334;

import org.jetbrains.annotations.Nullable;

/**
 * Reads a 7x7 grid from the lore of the item in the player's main hand: each
 * lore line holding exactly seven digits, other characters skipped, is a row.
 */
@Environment(EnvType.CLIENT)
public final class LoreGridReader {
    private LoreGridReader() {}

    /** The first seven rows, or {@code null} with no player, no lore or fewer rows. */
    @Nullable
    public static int[][] readHeldItem() {
        class_310 client = class_310.method_1551();
        if (client == null || client.field_1724 == null) return null;
        class_9290 lore = client.field_1724.method_6047().method_58694(class_9334.field_49632);
        if (lore == null) return null;

        int[][] grid = new int[SevenxSevenGrid.SIZE][];
        int rows = 0;
        for (class_2561 line : lore.comp_2400()) {
            String digits = line.getString().replaceAll("\\D", "");
            if (digits.length() != SevenxSevenGrid.SIZE) continue;
            grid[rows++] = digits.chars().map(c -> c - '0').toArray();
            if (rows == SevenxSevenGrid.SIZE) return grid;
        }
        return null;
    }
}
