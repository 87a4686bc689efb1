package net.norrivio.legacy_utils;

import net.fabricmc.api.ModInitializer;

/**
 * Common mod initializer. All gameplay functionality is client side, so this
 * entry point does nothing.
 */
public class LegacyUtils implements ModInitializer {

	/**
	 * Kept empty on purpose: every feature hooks client-only events instead.
	 */
	@Override
	public void onInitialize() {
		// Nothing needs to run on the common (server) side.
	}
}
