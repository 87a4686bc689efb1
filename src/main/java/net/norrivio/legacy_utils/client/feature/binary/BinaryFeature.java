package net.norrivio.legacy_utils.client.feature.binary;

import net.norrivio.legacy_utils.client.core.ClientEvents;
import net.norrivio.legacy_utils.client.core.Feature;
import net.norrivio.legacy_utils.client.render.MarkerTrailRenderer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * Wires the binary-lever puzzle assistant into the client lifecycle:
 * a tick hook to advance the solver, a second tick hook for the button
 * sequence, and red markers over the wrongly set levers.
 */
@Environment(EnvType.CLIENT)
public final class BinaryFeature implements Feature {

	/**
	 * Marker colour as red, green and blue components: full red with a little green and blue.
	 */
	private static final float MARKER_RED = 1.0F;
	private static final float MARKER_GREEN = 0.2F;
	private static final float MARKER_BLUE = 0.2F;

	@Override
	public String id() {
		return "binary-levers";
	}

	@Override
	public void register() {
		// Separate guards, so repeated solver failures do not stop the button-sequence tracking,
		// and the reverse.
		ClientEvents.onInGameTick("Binary lever solver", (client, world, player) -> BinarySolver.tick(world));

		ClientEvents.onInGameTick("Binary button sequence",
				(client, world, player) -> ButtonSequenceTracker.tick(client, world));

		// Markers are drawn only while isActive() is true, at whatever wrongLevers() holds at that
		// time.
		MarkerTrailRenderer.register("Binary lever markers", BinarySolver::isActive,
				BinarySolver::wrongLevers, MARKER_RED, MARKER_GREEN, MARKER_BLUE);
	}
}
