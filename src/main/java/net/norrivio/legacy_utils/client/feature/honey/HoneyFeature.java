package net.norrivio.legacy_utils.client.feature.honey;

import net.norrivio.legacy_utils.client.core.ClientEvents;
import net.norrivio.legacy_utils.client.core.Feature;
import net.norrivio.legacy_utils.client.render.MarkerTrailRenderer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public final class HoneyFeature implements Feature {
    /**
     * Amber trail colour. Colour components run from 0 to 1: full red, three-quarter green and no
     * blue give amber.
     */
    private static final float TRAIL_RED = 1.0f;
    private static final float TRAIL_GREEN = 0.75f;
    private static final float TRAIL_BLUE = 0.0f;

    @Override
    public String id() {
        return "honey-maze";
    }

    /**
     * The renderer reads the same list object that the tick hook clears and refills.
     */
    @Override
    public void register() {
        // Self-gated: ticks only recompute a path while the solver is active.
        ClientEvents.onInGameTick("Honey maze solver", (client, world, player) -> HoneySolver.tick(world, player));

        // The trail is shown only while the solver is active.
        MarkerTrailRenderer.register("Honey maze trail", HoneySolver::isActive, HoneySolver::path,
                TRAIL_RED, TRAIL_GREEN, TRAIL_BLUE);
    }
}
