/*
 * Registers the Ingenuity aids: each in-game tick passes the current world to PuzzleTracker, and
 * the highlighter hooks world rendering to outline whichever block it was last shown.
 */
package net.norrivio.legacy_utils.client.feature.ingenuity;

import net.norrivio.legacy_utils.client.core.ClientEvents;
import net.norrivio.legacy_utils.client.core.Feature;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * Ingenuity puzzle aids: a per-tick step tracker and a next-step highlight.
 */
@Environment(EnvType.CLIENT)
public final class IngenuityFeature implements Feature {

    @Override public String id() {
        return "ingenuity";
    }

    @Override public void register() {
        // Only the world argument reaches the tracker; the client and player are ignored.
        ClientEvents.onInGameTick("Ingenuity step tracker", (mc, world, player) -> PuzzleTracker.tick(world));
        PuzzleHighlighter.register();
    }
}
