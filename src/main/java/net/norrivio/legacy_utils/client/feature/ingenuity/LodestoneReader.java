package net.norrivio.legacy_utils.client.feature.ingenuity;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;

import org.jetbrains.annotations.Nullable;

/**
 * Reads the pedestal values from the lodestones placed around each pedestal,
 * looked up in {@link IngenuityPuzzle#LODESTONE_PATTERNS}.
 */
@Environment(EnvType.CLIENT)
public final class LodestoneReader {
    private LodestoneReader() {
    }

    /**
     * One value per pedestal: 1..6 for a known lodestone pattern, 0 for an
     * unknown one. Empty when there is no world.
     */
    public static List<Integer> readValues(@Nullable class_1937 world) {
        List<Integer> values = new ArrayList<>();
        // No world gives an empty list, not eight zeros, so callers must check the size.
        if (world == null) return values;
        for (class_2338 pedestal : IngenuityPuzzle.PEDESTALS) {
            List<Boolean> pattern = new ArrayList<>(IngenuityPuzzle.NEIGHBOUR_OFFSETS.length);
            for (int[] off : IngenuityPuzzle.NEIGHBOUR_OFFSETS) {
                class_2338 neighbour = pedestal.method_10069(off[0], off[1], off[2]);
                pattern.add(isLodestone(world, neighbour));
            }
            // indexOf gives -1 when no pattern matches, so an unknown pattern becomes 0. List
            // equality compares element by element, so the pattern must be built in the same W, N,
            // E, S order as the offsets.
            values.add(IngenuityPuzzle.LODESTONE_PATTERNS.indexOf(pattern) + 1);
        }
        return values;
    }

    private static boolean isLodestone(class_1937 world, class_2338 pos) {
        // The first check gates the block-state lookup. A position that fails it counts as no
        // lodestone.
        return world.method_8477(pos) && world.method_8320(pos).method_27852(class_2246.field_23261);
    }
}
