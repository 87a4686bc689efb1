package net.norrivio.legacy_utils.client.util;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2338;
import net.minecraft.class_310;

/**
 * Questions about the local player.
 */
@Environment(EnvType.CLIENT)
public final class PlayerUtils {
    private PlayerUtils() {}

    /** Whether the player is at most {@code maxDistance} from the centre of {@code anchor}; false with no player. */
    public static boolean isWithin(class_2338 anchor, double maxDistance) {
        class_310 client = class_310.method_1551();
        if (client == null || client.field_1724 == null) {
            return false;
        }
        // Compared squared; Double.MAX_VALUE squared is infinity, so the widest range still holds.
        return client.field_1724.method_5707(anchor.method_46558()) <= maxDistance * maxDistance;
    }
}
