package net.minecraft;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for Minecraft's World: a block state per position. A 16x16 chunk column counts as
 * loaded once a block in it was set; every other position reads as air.
 */
public class class_1937 {
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    private final Set<Long> loadedChunks = new HashSet<>();

    /** Whether the position's chunk is loaded. */
    public boolean method_8477(class_2338 pos) {
        return loadedChunks.contains(chunkOf(pos));
    }

    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, class_2246.AIR.method_9564());
    }

    public boolean method_8501(class_2338 pos, class_2680 state) {
        loadedChunks.add(chunkOf(pos));
        blocks.put(pos, state);
        return true;
    }

    private static long chunkOf(class_2338 pos) {
        return ((long) (pos.x() >> 4) << 32) | ((pos.z() >> 4) & 0xFFFFFFFFL);
    }
}
