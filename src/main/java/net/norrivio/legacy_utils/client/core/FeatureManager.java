package net.norrivio.legacy_utils.client.core;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * Registers {@link Feature} implementations, catching failures per feature so
 * a failure while registering one feature never prevents any other feature
 * from loading.
 */
@Environment(EnvType.CLIENT)
public final class FeatureManager {

	/**
	 * Holds only features whose register() returned normally. A feature that threw may still have
	 * left hooks registered before the throw.
	 */
	private static final List<Feature> REGISTERED = new ArrayList<>();

	private FeatureManager() {
	}

	/** Registers the given features, logging any that fail; null entries are skipped. */
	public static void registerAll(Feature... features) {
		for (Feature feature : features) {
			if (feature == null) {
				continue;
			}
			try {
				feature.register();
				// Recorded only after register() completes.
				REGISTERED.add(feature);
				LegacyLog.info("Registered feature '" + feature.id() + "'.");
			} catch (Throwable error) {
				LegacyLog.error("Registering feature '" + safeId(feature) + "'", error);
			}
		}
	}

	/** The features that were successfully registered, in registration order. */
	public static List<Feature> registered() {
		// Unmodifiable snapshot; later registrations do not show up in it.
		return List.copyOf(REGISTERED);
	}

	private static String safeId(Feature feature) {
		try {
			return feature.id();
		} catch (Throwable ignored) {
			// id() itself may throw; the class name keeps the error log from failing too.
			return feature.getClass().getSimpleName();
		}
	}
}
