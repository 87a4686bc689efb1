/*
 * Client-only screen titled "Puzzle Info" that lists a greeting and short text lines, plus a
 * button that opens a Hallway101Screen built with this screen.
 */
package net.norrivio.legacy_utils.client.gui;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_310;

@Environment(EnvType.CLIENT)
public class InfoScreen extends LegacyScreen {

    public InfoScreen() {
        super(class_2561.method_43470("Puzzle Info"));
    }

    @Override
    protected void setupGUI() {
        addLine("Welcome to the " + field_22785.getString() + "!", 0xFFA69CA5);
        addLine(null);
        addLine("This screen collects reference information on Legacy puzzles.");
        addLine("More entries are on the way.");
        // The y value is half of field_22790 minus 10, so the 20-high button straddles that
        // midpoint; for example, 240 gives 110.
        addButton("101 Halls", centeredX(100), field_22790 / 2 - 10, 100, 20, "Opening 101 Halls", this::openHallways);
    }

    private void openHallways() {
        class_310 client = class_310.method_1551();
        // When method_1551 returns null, no screen is opened.
        if (client != null) {
            client.method_1507(new Hallway101Screen(this));
        }
    }
}
