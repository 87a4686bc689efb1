package net.norrivio.legacy_utils.client.core;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The mod's game-log lines, through an SLF4J logger named after the mod.
 */
@Environment(EnvType.CLIENT)
public final class LegacyLog {

	private static final Logger LOGGER = LoggerFactory.getLogger("legacy_utils");

	/**
	 * Static helpers only; never instantiated.
	 */
	private LegacyLog() {
	}

	public static void info(String message) {
		LOGGER.info(message);
	}

	public static void warn(String message) {
		LOGGER.warn(message);
	}

	/** Logs that {@code context} failed, with the error's stack trace. */
	public static void error(String context, Throwable error) {
		LOGGER.error(context + " failed", error);
	}
}
