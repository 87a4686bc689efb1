package net.norrivio.legacy_utils.client.core;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * A self-contained client-side feature that knows how to hook itself into the
 * game, typically through {@link ClientEvents} subscriptions.
 */
@Environment(EnvType.CLIENT)
public interface Feature {

	/** A short, human-readable identifier used for logging and error reporting. */
	String id();

	/** Registers this feature with the client event system. */
	void register() throws Throwable;
}
