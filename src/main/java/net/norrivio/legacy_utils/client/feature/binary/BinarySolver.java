package net.norrivio.legacy_utils.client.feature.binary;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import net.norrivio.legacy_utils.client.util.ChatUtils;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_638;

import org.jetbrains.annotations.Nullable;

/**
 * Guides the player through the binary-lever puzzle for a desired digit
 * sequence.
 *
 * <p>The first {@code REQUIRED_DIGITS} digits are split into pairs, taken from
 * the last pair to the first. Each pair, combined with the expected lamp state
 * (the lamp's current state for the first step, then whether the previous
 * pair's first digit was 1), selects the required configuration of the three
 * levers (see {@code WHEN_LAMP_ON} and {@code WHEN_LAMP_OFF}).
 *
 * <p>Levers in the wrong position are reported through {@link #wrongLevers()}
 * so they can be marked. Once all levers are correct and the confirm button is
 * pressed (newly powered), the solver moves on to the next step.
 */
@Environment(EnvType.CLIENT)
public final class BinarySolver {

	/** Expected lever configuration (one boolean per lever) for each of the four steps. */
	private static final List<List<Boolean>> EXPECTED_STEPS = new ArrayList<>();
	/** The levers currently in the wrong position. */
	private static final List<class_2338> WRONG_LEVERS = new ArrayList<>();

	/**
	 * Set only after all four steps have been derived, so an aborted start leaves the solver
	 * inactive.
	 */
	private static boolean active;

	/** Index of the step currently being guided (0..{@code STEPS - 1}). */
	private static int stepIndex;

	/** Whether the confirm button read as powered on the last tick. */
	private static boolean buttonWasPushed;

	private BinarySolver() {
	}

	/** Whether the solver is currently running. */
	public static boolean isActive() {
		return active;
	}

	/** The levers currently holding the wrong position (rendered as red markers). */
	public static List<class_2338> wrongLevers() {
		// Returns the live list that tick() clears and refills. Callers must only read it.
		return WRONG_LEVERS;
	}

	/** Cancels any running solve and clears its state. */
	public static void stop() {
		active = false;
		stepIndex = 0;
		EXPECTED_STEPS.clear();
		WRONG_LEVERS.clear();
	}

	/**
	 * Starts the solver for {@code desiredState}. Fewer than
	 * {@code REQUIRED_DIGITS} digits are rejected; digits beyond that are ignored.
	 */
	public static void start(@Nullable class_638 world, @Nullable List<Integer> desiredState) {
		// A running solve must be stopped before it can be started again.
		if (active) {
			ChatUtils.warn("Binary solver is already running.");
			return;
		}
		// With no world there is nothing to read, so this returns silently.
		if (world == null) {
			return;
		}
		if (desiredState == null || desiredState.size() < BinaryPuzzle.REQUIRED_DIGITS) {
			ChatUtils.warn("Enter at least " + BinaryPuzzle.REQUIRED_DIGITS
					+ " binary digits — use Convert to pad the number.");
			return;
		}

		EXPECTED_STEPS.clear();
		WRONG_LEVERS.clear();
		stepIndex = 0;
		buttonWasPushed = false;

		// Derive the expected lever configuration for each step up front, tracking the
		// lamp status so each step is looked up in the correct table.
		boolean lampLit = isLampLit(world);
		for (int step = 0; step < BinaryPuzzle.STEPS; step++) {
			// For STEPS = 4, steps 0..3 read digit pairs starting at indexes 6, 4, 2 and 0.
			int digitIndex = 2 * (BinaryPuzzle.STEPS - 1 - step); // last pair first
			// Normalising keeps every key 0 or 1, so each lookup matches one of the four table
			// entries.
			List<Integer> pair = Arrays.asList(
					normalise(desiredState.get(digitIndex)),
					normalise(desiredState.get(digitIndex + 1)));
			Map<List<Integer>, List<Boolean>> wiring = lampLit ? BinaryPuzzle.WHEN_LAMP_ON
					: BinaryPuzzle.WHEN_LAMP_OFF;
			List<Boolean> expected = wiring.get(pair);
			// Kept as a guard: after normalising, a missing entry would mean the tables lack a
			// pair.
			if (expected == null) {
				ChatUtils.error("Unexpected digit pair " + pair + " — aborting.");
				stop();
				return;
			}
			EXPECTED_STEPS.add(expected);
			// The next step's table follows this pair's first digit. For example, with digits
			// 1,0,1,1,0,0,0,1, step 0 uses the current lamp state for (0,1). Then (0,0) uses
			// WHEN_LAMP_OFF giving false,false,false, (1,1) uses WHEN_LAMP_OFF giving
			// true,false,true, and (1,0) uses WHEN_LAMP_ON giving false,true,true.
			lampLit = pair.getFirst() == 1;
		}

		active = true;
		ChatUtils.info("Binary solver started — configure the first lever set.");
	}

	/** Per-tick work: compare the levers against the current step and advance on success. */
	static void tick(class_638 world) {
		if (!active || EXPECTED_STEPS.isEmpty() || stepIndex >= EXPECTED_STEPS.size()) {
			return;
		}

		Boolean a = poweredState(world, BinaryPuzzle.LEVER_A);
		Boolean b = poweredState(world, BinaryPuzzle.LEVER_B);
		Boolean c = poweredState(world, BinaryPuzzle.LEVER_C);
		// If any lever cannot be read, markers are cleared and the step cannot advance.
		if (a == null || b == null || c == null) {
			WRONG_LEVERS.clear(); // Can't read the levers, so mark nothing.
			return;
		}

		List<Boolean> expected = EXPECTED_STEPS.get(stepIndex);
		// Expected lists are ordered A, B, C.
		boolean aOk = a.equals(expected.get(0));
		boolean bOk = b.equals(expected.get(1));
		boolean cOk = c.equals(expected.get(2));

		WRONG_LEVERS.clear();
		if (!aOk) WRONG_LEVERS.add(BinaryPuzzle.LEVER_A);
		if (!bOk) WRONG_LEVERS.add(BinaryPuzzle.LEVER_B);
		if (!cOk) WRONG_LEVERS.add(BinaryPuzzle.LEVER_C);

		// A null state means unloaded or no powered property, and counts as not pressed. The button
		// stays powered a while after one press, so only a tick that finds it newly powered counts.
		boolean pushed = Boolean.TRUE.equals(poweredState(world, BinaryPuzzle.BUTTON));
		boolean newPress = pushed && !buttonWasPushed;
		buttonWasPushed = pushed;

		// A press only counts once every lever matches, so pressing it earlier has no effect.
		if (aOk && bOk && cOk && newPress) {
			advance();
		}
	}

	private static void advance() {
		stepIndex++;
		if (stepIndex >= EXPECTED_STEPS.size()) {
			// stop() clears the step list and markers once the last step is done.
			stop();
			ChatUtils.info("§aBinary puzzle solved!");
		} else {
			ChatUtils.info("Step completed — configure the next lever set.");
		}
	}

	/** The {@code powered} property of the block at {@code pos}, or {@code null} if unloaded or absent. */
	@Nullable
	private static Boolean poweredState(class_638 world, class_2338 pos) {
		if (world == null || !world.method_8477(pos)) {
			return null;
		}
		class_2680 state = world.method_8320(pos);
		// A block without a powered property, such as a removed lever, reads as null instead of
		// throwing.
		return state.method_28498(class_2741.field_12484) ? state.method_11654(class_2741.field_12484) : null;
	}

	/** Whether the lamp is loaded, is a redstone lamp and is currently lit. */
	private static boolean isLampLit(class_638 world) {
		// An unloaded lamp counts as unlit, so the first step then uses WHEN_LAMP_OFF.
		if (!world.method_8477(BinaryPuzzle.LAMP)) {
			return false;
		}
		class_2680 state = world.method_8320(BinaryPuzzle.LAMP);
		return state.method_27852(class_2246.field_10524)
				&& state.method_28498(class_2741.field_12548)
				&& state.method_11654(class_2741.field_12548);
	}

	private static int normalise(@Nullable Integer bit) {
		// Null and any value other than 1 become 0. For example, 2 becomes 0.
		return bit != null && bit == 1 ? 1 : 0;
	}
}
