/*
 * Checks the core's failure handling. Features register in the order the client entry point lists
 * them, and a feature that throws, or a null entry, is skipped without stopping the rest. A Safe
 * guard stops running after five failures in a row, and runs again once reset.
 */
package net.norrivio.legacy_utils.client.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import net.norrivio.legacy_utils.client.TestClient;

import org.junit.jupiter.api.Test;

class CoreTest {

	@Test
	void startingFromFabricModJsonRegistersTheThreeFeatures() throws Exception {
		TestClient.fresh();
		List<String> ids = FeatureManager.registered().stream().map(Feature::id).toList();
		// Only the first three are compared, since registerAll calls in other tests add to the
		// same registry.
		assertEquals(List.of("binary-levers", "honey-maze", "ingenuity"), ids.subList(0, 3));
	}

	@Test
	void aFeatureWhoseRegisterThrowsDoesNotStopTheNext() {
		Feature broken = feature("broken", () -> {
			throw new IllegalStateException("boom");
		});
		AtomicInteger registered = new AtomicInteger();
		Feature working = feature("working", registered::incrementAndGet);

		// The null in the middle shows that registerAll also passes over a missing feature.
		FeatureManager.registerAll(broken, null, working);

		assertEquals(1, registered.get());
		assertTrue(FeatureManager.registered().contains(working));
		assertFalse(FeatureManager.registered().contains(broken));
	}

	@Test
	void guardDisablesAfterFiveFailuresInARowAndRunsAgainAfterReset() {
		Safe.Guard guard = Safe.guard("test guard");
		AtomicInteger runs = new AtomicInteger();
		Safe.ThrowingRunnable failing = () -> {
			runs.incrementAndGet();
			throw new IllegalStateException("fail");
		};
		for (int i = 0; i < 4; i++) {
			guard.run(failing);
		}
		guard.run(runs::incrementAndGet);
		for (int i = 0; i < 4; i++) {
			guard.run(failing);
		}
		assertFalse(guard.isDisabled(), "a success in between clears the streak");

		guard.run(failing);
		assertTrue(guard.isDisabled());
		guard.run(runs::incrementAndGet);
		// Runs so far: four failures, one success, four failures, then a fifth failure in a row
		// that disables the guard, making 10. The success after that never runs.
		assertEquals(10, runs.get(), "a disabled guard runs nothing");

		guard.reset();
		guard.run(runs::incrementAndGet);
		// After reset the guard runs again, bringing the count to 11.
		assertEquals(11, runs.get());
	}

	private static Feature feature(String id, Safe.ThrowingRunnable register) {
		return new Feature() {
			@Override
			public String id() {
				return id;
			}

			@Override
			public void register() throws Throwable {
				register.run();
			}
		};
	}
}
