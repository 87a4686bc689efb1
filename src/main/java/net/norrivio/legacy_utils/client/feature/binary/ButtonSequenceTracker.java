package net.norrivio.legacy_utils.client.feature.binary;

import java.util.List;

import net.norrivio.legacy_utils.client.util.ChatUtils;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_310;
import net.minecraft.class_3965;
import net.minecraft.class_638;

/**
 * Tracks presses on four stone buttons and steps through a small state
 * machine that advances on presses of buttons 2, 3 and 4 in turn, announcing
 * each state change in chat.
 */
@Environment(EnvType.CLIENT)
public final class ButtonSequenceTracker {

	/** The four stone buttons, in expected press order. */
	private static final List<class_2338> BUTTONS = List.of(
			new class_2338(100, 100, 100),
			new class_2338(101, 100, 100),
			new class_2338(102, 100, 100),
			new class_2338(103, 100, 100)
	);

	@Environment(EnvType.CLIENT)
	private enum State {
		WAITING_FOR_1,
		WAITING_FOR_2,
		WAITING_FOR_3
	}

	/**
	 * Static, and nothing shown resets it, so it persists across worlds for the session.
	 */
	private static State state = State.WAITING_FOR_1;

	/** Number (1..4) of the most recently pressed button, or 0. */
	private static int lastButtonPressed;

	private ButtonSequenceTracker() {
	}

	/** Looks for a button the player is pressing and advances the state machine. */
	static void tick(class_310 client, class_638 world) {
		// Only block hits are checked; with no block targeted, nothing happens.
		boolean pressed = false;
		if (client.field_1765 instanceof class_3965 hit) {
			class_2338 target = hit.method_17777();
			// Compared as a whole state, so every other property of the button must also equal
			// this one's.
			class_2680 powered = class_2246.field_10494.method_9564().method_11657(class_2741.field_12484, true);
			for (int i = 0; i < BUTTONS.size(); i++) {
				class_2338 button = BUTTONS.get(i);
				// Count a press only while looking at the button with the use key held
				// and the button shown as a powered stone button.
				if (target.equals(button)
						&& client.field_1690.field_1904.method_1434()
						&& powered.equals(world.method_8320(button))) {
					// Converts the zero-based list index into the 1..4 button number.
					lastButtonPressed = i + 1; // 1..4
					ChatUtils.info("You pressed button " + lastButtonPressed);
					pressed = true;
				}
			}
		}
		// Runs only on a tick that saw a press, so a press already handled is not read again.
		if (pressed) {
			updateState(world);
		}
	}

	private static void updateState(class_638 world) {
		switch (state) {
			case WAITING_FOR_1 -> {
				if (lastButtonPressed == 2) {
					enter(world, State.WAITING_FOR_2, 1);
				}
			}
			case WAITING_FOR_2 -> {
				if (lastButtonPressed == 3) {
					enter(world, State.WAITING_FOR_3, 2);
				} else {
					enter(world, State.WAITING_FOR_1, 0);
				}
			}
			case WAITING_FOR_3 -> {
				// In WAITING_FOR_3 any press returns to WAITING_FOR_1; only button 4 also prints
				// the success message.
				enter(world, State.WAITING_FOR_1, 0);
				if (lastButtonPressed == 4) {
					ChatUtils.info("§aYOU DID IT!");
				}
			}
		}
	}

	/**
	 * highlightIndex is a zero-based index into BUTTONS; 0 refers to button 1.
	 */
	private static void enter(class_638 world, State newState, int highlightIndex) {
		state = newState;
		clearHighlights(world);
		highlight(world, highlightIndex);
		// Announces the new state by its enum name, for example "WAITING_FOR_2".
		ChatUtils.info(String.valueOf(state));
	}

	/** Resets every button back to an unpressed stone button. */
	private static void clearHighlights(class_638 world) {
		for (class_2338 button : BUTTONS) {
			setStoneButton(world, button);
		}
	}

	/** Resets the button at {@code index} (0..3) to an unpressed stone button; an out-of-range index is a no-op. */
	private static void highlight(class_638 world, int index) {
		// Out-of-range indexes are skipped, so no button is touched.
		if (index >= 0 && index < BUTTONS.size()) {
			setStoneButton(world, BUTTONS.get(index));
		}
	}

	private static void setStoneButton(class_638 world, class_2338 pos) {
		// Buttons in unloaded chunks are left as they are.
		if (world.method_8477(pos)) {
			world.method_8501(pos, class_2246.field_10494.method_9564());
		}
	}
}
