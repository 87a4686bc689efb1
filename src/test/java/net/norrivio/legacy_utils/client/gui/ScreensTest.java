/*
 * Opens the info screen with its key and compares the screen's recorded draw lines. A click at
 * 480,270 lands in the 101 Halls button, which spans 430 to 530 by 260 to 280. The same point hits
 * Back on the next screen, which must restore the first screen's lines exactly.
 */
package net.norrivio.legacy_utils.client.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.norrivio.legacy_utils.client.TestClient;

import org.junit.jupiter.api.Test;

class ScreensTest {

    @Test
    void infoKeyOpensPuzzleInfoWhich101HallsLeavesAndBackReturnsTo() throws Exception {
        TestClient.fresh();
        // The tick lets the mod take the key press before the screen is read.
        TestClient.run("key key.legacy_utils.info", "tick");
        List<String> info = TestClient.screen();
        assertEquals(List.of(
                "screen \"Puzzle Info\"",
                "button \"101 Halls\" at 430,260 size 100x20",
                "text \"Welcome to the Puzzle Info!\" centred at 480,20 colour FFA69CA5",
                "text \"This screen collects reference information on Legacy puzzles.\" centred at 480,44 colour FFFFFFFF",
                "text \"More entries are on the way.\" centred at 480,56 colour FFFFFFFF"), info);

        TestClient.run("click 480 270");
        assertEquals("screen \"101 Halls\"", TestClient.screen().getFirst());
        assertTrue(TestClient.screen().contains("button \"Back\" at 430,260 size 100x20"));

        // Back occupies the same rectangle, so the same click returns, and the whole draw list
        // must equal the first one.
        TestClient.run("click 480 270");
        assertEquals(info, TestClient.screen());
    }
}
