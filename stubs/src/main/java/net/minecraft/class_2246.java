/*
 * Knows only the eight blocks registered here, unlike Minecraft's Blocks, which holds every
 * vanilla block; byId throws for any other id.
 */
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Minecraft's Blocks: the blocks the stand-in client can place, by id. */
public final class class_2246 {
    private static final Map<String, class_2248> BY_ID = new HashMap<>();

    public static final class_2248 AIR = register(new class_2248("air", false));
    /** Redstone lamp. */
    public static final class_2248 field_10524 = register(new class_2248("redstone_lamp", true, class_2741.field_12548));
    /** Stone button. */
    public static final class_2248 field_10494 = register(new class_2248("stone_button", false, class_2741.field_12484));
    /** Lodestone. */
    public static final class_2248 field_23261 = register(new class_2248("lodestone", true));

    static {
        register(new class_2248("stone", true));
        register(new class_2248("honey_block", true));
        register(new class_2248("lever", false, class_2741.field_12484));
        register(new class_5544("candle"));
    }

    private class_2246() {
    }

    private static class_2248 register(class_2248 block) {
        BY_ID.put(block.id(), block);
        return block;
    }

    public static class_2248 byId(String id) {
        class_2248 block = BY_ID.get(id);
        if (block == null) {
            throw new IllegalArgumentException("Unknown block id: " + id);
        }
        return block;
    }
}
