/*
 * Drives the binary lever puzzle through its screen and the world. setUp builds the levers, lamp
 * and confirm button, stands the player near them and opens BinaryScreen with the key. Each test
 * then types digits, clicks the screen's buttons, flips levers and presses the confirm button, and
 * reads chat, the outlined blocks and BinarySolver's state.
 */
package net.norrivio.legacy_utils.client.feature.binary;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.norrivio.legacy_utils.client.TestClient;

import org.junit.jupiter.api.Test;

class BinaryTest {

	/**
	 * The text field is asserted at 380,56, which puts the buttons at y 86 to 106, with Convert at
	 * x 380 to 440, Start at 450 to 510 and Stop at 520 to 580. So x 385, 455 and 525 each land on
	 * one button.
	 */
	private static final String START = "click 455 90";
	private static final String CONVERT = "click 385 90";

	/** Levers, lamp and confirm button at the puzzle, the player beside it and the screen open. */
	private static void setUp(boolean lampLit) throws Exception {
		TestClient.fresh();
		setLevers(false, false, false);
		// The last tick lets the key binding's tick handler see the press and open the screen.
		TestClient.run("block 10044 62 49996 stone_button", "block 10049 61 49998 redstone_lamp lit=" + lampLit,
				"tp 10040 64 49996", "key key.legacy_utils.binary", "tick");
	}

	private static void setLevers(boolean a, boolean b, boolean c) {
		TestClient.run("block 10044 64 49996 lever powered=" + a, "block 10046 64 49996 lever powered=" + b,
				"block 10046 62 49996 lever powered=" + c);
	}

	private static void pressConfirm() {
		// Powers the button for one tick and then puts it back unpowered, so each call counts as
		// one press.
		TestClient.run("block 10044 62 49996 stone_button powered=true", "tick",
				"block 10044 62 49996 stone_button", "tick");
	}

	@Test
	void startFromTheScreenGuidesThroughEveryStep() throws Exception {
		setUp(false);
		TestClient.run("type 10110001", START, "tick");
		assertTrue(TestClient.chat().contains("Binary solver started — configure the first lever set."));
		assertEquals(List.of(BinaryPuzzle.LEVER_A, BinaryPuzzle.LEVER_B), TestClient.markedBlocks());

		// Lamp off: (0,1) off, then (0,0) off, (1,1) off, and (1,0) on after the 1 of (1,1).
		boolean[][] steps = {{true, true, false}, {false, false, false}, {true, false, true}, {false, true, true}};
		for (boolean[] step : steps) {
			setLevers(step[0], step[1], step[2]);
			pressConfirm();
		}
		// Eight digits take four confirms: the first three report a completed step and the fourth
		// ends with the solved line instead.
		assertEquals(3, TestClient.chat().stream().filter(l -> l.startsWith("Step completed")).count());
		assertEquals("§aBinary puzzle solved!", TestClient.chat().getLast());
		assertFalse(BinarySolver.isActive());
	}

	@Test
	void theLampPicksTheFirstTableAndEachPairPicksTheNext() throws Exception {
		setUp(true);
		TestClient.run("type 00000000", START, "tick");
		// Lamp on: (0,0) wants every lever powered.
		assertEquals(3, BinarySolver.wrongLevers().size());
		setLevers(true, true, true);
		pressConfirm();
		// The pair's first digit 0 picks the lamp-off table: (0,0) now wants none powered.
		assertEquals(List.of(BinaryPuzzle.LEVER_A, BinaryPuzzle.LEVER_B, BinaryPuzzle.LEVER_C), BinarySolver.wrongLevers());

		// The next steps want the same setting: a button held powered for several ticks completes one step.
		setLevers(false, false, false);
		// Held powered across five ticks, the button still counts once, so with the earlier press
		// the total is two.
		TestClient.run("block 10044 62 49996 stone_button powered=true", "tick 5");
		assertEquals(2, TestClient.chat().stream().filter(l -> l.startsWith("Step completed")).count());
	}

	@Test
	void screenConvertsRefusesAndStops() throws Exception {
		setUp(false);
		TestClient.run("type 177", CONVERT);
		// 177 is 128 + 32 + 16 + 1, which is 10110001 in binary; Convert writes that back into the
		// field.
		assertTrue(TestClient.screen().contains("text field \"10110001\" at 380,56 size 200x20"));

		TestClient.run("type abc", CONVERT);
		// abc makes parseUnsignedLong throw, and the button reports the failure in chat instead of
		// throwing.
		assertEquals("§cConvert failed — see the game log.", TestClient.chat().getLast());

		TestClient.run("type 101", START);
		assertEquals("§eEnter at least 8 binary digits — use Convert to pad the number.", TestClient.chat().getLast());

		TestClient.run("type 10110001", "tp 10040 64 50800", START);
		assertEquals("§eYou are not close enough to the puzzle.", TestClient.chat().getLast());
		assertFalse(BinarySolver.isActive());

		TestClient.run("tp 10040 64 49996", START, START);
		assertEquals("§eBinary solver is already running.", TestClient.chat().getLast());
		TestClient.run("tick");
		// While the solver runs it has outlines to draw; Stop clears them and leaves the screen
		// open.
		assertFalse(TestClient.render().isEmpty());
		TestClient.run("click 525 90");
		assertFalse(BinarySolver.isActive());
		assertEquals(List.of(), TestClient.render());
		assertEquals("screen \"Binary Levers\"", TestClient.screen().getFirst());
	}

	@Test
	void buttonsTwoThreeFourInTurnCompleteTheSequence() throws Exception {
		TestClient.fresh();
		for (int x = 100; x <= 103; x++) {
			TestClient.run("block " + x + " 100 100 stone_button");
		}
		TestClient.run("use on");
		for (int button : new int[] {2, 1, 2, 3, 4}) {
			press(button);
		}
		assertEquals(List.of("You pressed button 2", "WAITING_FOR_2", "You pressed button 1", "WAITING_FOR_1",
				"You pressed button 2", "WAITING_FOR_2", "You pressed button 3", "WAITING_FOR_3",
				"You pressed button 4", "WAITING_FOR_1", "§aYOU DID IT!"), TestClient.chat());
	}

	/** Powers the button, aims at it with use held, and lets a few ticks pass. */
	private static void press(int button) {
		// Button n is the block at x 99 + n, so buttons 1 to 4 are at x 100 to 103.
		int x = 99 + button;
		TestClient.run("block " + x + " 100 100 stone_button powered=true", "look " + x + " 100 100", "tick 3");
	}
}
