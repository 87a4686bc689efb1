package net.norrivio.legacy_utils.client.feature.honey;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_5544;
import net.minecraft.class_638;

import org.jetbrains.annotations.Nullable;

/**
 * Reads the candle beside each maze plate to work out which plates are current
 * targets.
 *
 * Candle {@code i} belongs to plate {@code i}; while its
 * {@link class_2741#field_12548 lit} property is on, that plate is a target. The
 * solver routes to {@link #litPlates} while any candle is lit, otherwise it walks
 * to {@link HoneyMaze#FINAL_PLATE}.
 */
@Environment(EnvType.CLIENT)
public final class CandleTracker {
    /**
     * Pure static helper; it holds no state between calls.
     */
    private CandleTracker() {}

    /** Pressure plates whose candle is lit, in candle order. */
    public static List<class_2338> litPlates(@Nullable class_638 world) {
        // An empty result reads to the solver as "no candle lit", which sends it toward the final
        // plate.
        if (world == null) {
            return List.of();
        }
        List<class_2338> lit = new ArrayList<>();
        // Lists are paired by index. If their lengths ever differ, the extra entries are skipped
        // rather than read out of range.
        int count = Math.min(HoneyMaze.CANDLES.size(), HoneyMaze.PRESSURE_PLATES.size());
        for (int i = 0; i < count; i++) {
            if (isLit(world, HoneyMaze.CANDLES.get(i))) {
                lit.add(HoneyMaze.PRESSURE_PLATES.get(i));
            }
        }
        return lit;
    }

    /** A candle counts as lit only when its chunk is loaded and its lit property is on. */
    private static boolean isLit(class_638 world, class_2338 candle) {
        if (!world.method_8477(candle)) {
            return false;
        }
        class_2680 state = world.method_8320(candle);
        // Each check guards the next, so the lit value is read only from a candle block whose
        // state carries that property. Any other block here counts as unlit.
        return state.method_26204() instanceof class_5544
                && state.method_28498(class_2741.field_12548)
                && Boolean.TRUE.equals(state.method_11654(class_2741.field_12548));
    }
}
