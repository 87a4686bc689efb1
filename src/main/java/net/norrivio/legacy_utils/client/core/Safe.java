package net.norrivio.legacy_utils.client.core;

import net.norrivio.legacy_utils.client.util.ChatUtils;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * Crash-proofing primitives shared by every feature.
 *
 * <p>A failure inside any single feature must never crash the game or stop an
 * unrelated feature from working. {@link #run(String, ThrowingRunnable)},
 * {@link #runReported} and {@link #get} cover one-off calls, and
 * {@link #guard(String)} covers code that runs repeatedly: after
 * {@link #MAX_CONSECUTIVE_FAILURES} failures in a row it stops running that
 * code for the rest of the session instead of logging the same error forever.
 */
@Environment(EnvType.CLIENT)
public final class Safe {

	/** How many failures in a row a single {@link Guard} tolerates before it disables itself. */
	private static final int MAX_CONSECUTIVE_FAILURES = 5;

	/**
	 * Static helpers only; never instantiated.
	 */
	private Safe() {
	}

	/** A {@link Runnable} whose only difference is that it is allowed to throw. */
	@FunctionalInterface
	@Environment(EnvType.CLIENT)
	public interface ThrowingRunnable {
		void run() throws Throwable;
	}

	/** A supplier whose only difference is that it is allowed to throw. */
	@FunctionalInterface
	@Environment(EnvType.CLIENT)
	public interface ThrowingSupplier<T> {
		T get() throws Throwable;
	}

	/**
	 * Runs {@code action}, logging any {@link Throwable} under the given
	 * {@code context} label instead of letting it propagate.
	 *
	 * @return {@code true} if the action ran without throwing, {@code false}
	 *         if it failed
	 */
	public static boolean run(String context, ThrowingRunnable action) {
		// Catches Throwable, so Errors as well as exceptions are logged and swallowed.
		try {
			action.run();
			return true;
		} catch (Throwable throwable) {
			LegacyLog.error(context, throwable);
			return false;
		}
	}

	/**
	 * Runs {@code action}, but on failure shows a short player-facing message in
	 * chat (in addition to the log entry from {@link #run}).
	 */
	public static boolean runReported(String context, String playerMessage, ThrowingRunnable action) {
		// The log entry comes from run(); the chat message is added only on failure.
		if (run(context, action)) {
			return true;
		}
		ChatUtils.error(playerMessage);
		return false;
	}

	/** Runs {@code supplier}, returning {@code fallback} if it throws. */
	public static <T> T get(String context, ThrowingSupplier<T> supplier, T fallback) {
		// The fallback is returned as given and may be null.
		try {
			return supplier.get();
		} catch (Throwable throwable) {
			LegacyLog.error(context, throwable);
			return fallback;
		}
	}

	/**
	 * Returns a {@link Guard} for {@code context}. Use this instead of
	 * {@link #run} for anything that runs repeatedly, such as a tick listener.
	 */
	public static Guard guard(String context) {
		// Every call makes a new guard with its own counter, so guards never share failure counts.
		return new Guard(context);
	}

	/**
	 * Runs an action repeatedly behind a circuit breaker: after
	 * {@link #MAX_CONSECUTIVE_FAILURES} failures in a row with no success in
	 * between, the guard stops running anything further until {@link #reset()}
	 * and tells the player once. Any success resets the count, so a transient
	 * failure doesn't permanently arm the breaker.
	 */
	@Environment(EnvType.CLIENT)
	public static final class Guard {

		private final String context;
		private int consecutiveFailures;
		private boolean disabled;

		private Guard(String context) {
			this.context = context;
		}

		/** Runs {@code action} unless this guard has disabled itself. */
		public void run(ThrowingRunnable action) {
			// Once disabled, nothing runs and nothing is logged until reset().
			if (disabled) {
				return;
			}
			try {
				action.run();
				// Any success clears the streak. For example, fail, fail, success, fail leaves the
				// count at 1.
				consecutiveFailures = 0;
			} catch (Throwable throwable) {
				LegacyLog.error(context, throwable);
				consecutiveFailures++;
				// The fifth failure in a row disables the guard. The warning and chat message
				// appear once, because later calls return at the top.
				if (consecutiveFailures >= MAX_CONSECUTIVE_FAILURES) {
					disabled = true;
					LegacyLog.warn("Disabled '" + context + "' after " + consecutiveFailures
							+ " consecutive failures.");
					ChatUtils.error("Disabled '" + context
							+ "' after repeated errors. The rest of the mod keeps working; see the game log for details.");
				}
			}
		}

		/** Whether this guard has stopped running its action. */
		public boolean isDisabled() {
			return disabled;
		}

		/** Re-enables this guard and clears its failure count. */
		public void reset() {
			// Re-arms the guard only. The listener that calls run() is still registered, so it
			// resumes on its next call.
			consecutiveFailures = 0;
			disabled = false;
		}

		public String context() {
			return context;
		}
	}
}
