package net.norrivio.legacy_utils.client.gui;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_437;

/**
 * The 101 Halls entry of the puzzle info, opened from {@link InfoScreen}. Back,
 * like closing it, returns to the screen that opened it.
 */
@Environment(EnvType.CLIENT)
public class Hallway101Screen extends LegacyScreen {
    private final class_437 parent;

    public Hallway101Screen(class_437 parent) {
        super(class_2561.method_43470("101 Halls"));
        this.parent = parent;
    }

    @Override
    protected void setupGUI() {
        addLine(this.field_22785.getString());
        addButton("Back", centeredX(100), this.field_22790 / 2 - 10, 100, 20, "Returning from 101 Halls", this::method_25419);
    }

    @Override
    public void method_25419() {
        class_310.method_1551().method_1507(this.parent);
    }
}
