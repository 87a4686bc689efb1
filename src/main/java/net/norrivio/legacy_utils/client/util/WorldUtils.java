package net.norrivio.legacy_utils.client.util;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2338;
import net.minecraft.class_638;

/**
 * Block queries used by the maze pathfinder.
 */
@Environment(EnvType.CLIENT)
public final class WorldUtils {
    private WorldUtils() {}

    /** Whether the world has the position loaded. */
    public static boolean isLoaded(class_638 world, class_2338 pos) {
        return world.method_8477(pos);
    }

    /** Whether the block at the position has no collision shape, so a player can stand in it. */
    public static boolean isOpen(class_638 world, class_2338 pos) {
        return world.method_8320(pos).method_26220(world, pos).method_1110();
    }

    /** Whether the block at the position has a collision shape, so a player can stand on it. */
    public static boolean isSupporting(class_638 world, class_2338 pos) {
        return !isOpen(world, pos);
    }
}
