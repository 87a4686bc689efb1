package net.norrivio.legacy_utils.client;

import java.util.function.Consumer;

import net.norrivio.legacy_utils.client.core.ClientEvents;
import net.norrivio.legacy_utils.client.core.FeatureManager;
import net.norrivio.legacy_utils.client.feature.binary.BinaryFeature;
import net.norrivio.legacy_utils.client.feature.honey.HoneyFeature;
import net.norrivio.legacy_utils.client.feature.honey.HoneyMaze;
import net.norrivio.legacy_utils.client.feature.honey.HoneySolver;
import net.norrivio.legacy_utils.client.feature.ingenuity.IngenuityFeature;
import net.norrivio.legacy_utils.client.gui.BinaryScreen;
import net.norrivio.legacy_utils.client.gui.InfoScreen;
import net.norrivio.legacy_utils.client.gui.SevenxSevenScreen;
import net.norrivio.legacy_utils.client.render.OutlineRenderer;
import net.norrivio.legacy_utils.client.util.ChatUtils;
import net.norrivio.legacy_utils.client.util.PlayerUtils;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;

/**
 * Client entry point: registers every feature, the 7x7 outlines and the key
 * bindings that open the screens and toggle the honey solver.
 */
@Environment(EnvType.CLIENT)
public final class LegacyUtilsClient implements ClientModInitializer {
    /** No default key: the player binds each one under Controls. */
    private static final int UNBOUND = -1;

    @Override
    public void onInitializeClient() {
        FeatureManager.registerAll(new BinaryFeature(), new HoneyFeature(), new IngenuityFeature());
        OutlineRenderer.register();

        class_304.class_11900 category = class_304.class_11900.method_74698(class_2960.method_60655("legacy_utils", "main"));
        bind("key.legacy_utils.binary", category, client -> client.method_1507(new BinaryScreen()));
        bind("key.legacy_utils.honey", category, client -> toggleHoney());
        bind("key.legacy_utils.seven_by_seven", category, client -> client.method_1507(new SevenxSevenScreen()));
        bind("key.legacy_utils.info", category, client -> client.method_1507(new InfoScreen()));
    }

    /** Registers a key binding and runs {@code action} once for each press, polled every client tick. */
    private static void bind(String translationKey, class_304.class_11900 category, Consumer<class_310> action) {
        class_304 key = KeyBindingHelper.registerKeyBinding(new class_304(translationKey, UNBOUND, category));
        ClientEvents.onClientTick("Key " + translationKey, client -> {
            while (key.method_1436()) {
                action.accept(client);
            }
        });
    }

    /** Turning the solver on needs the player near the maze; turning it off works anywhere. */
    private static void toggleHoney() {
        if (!HoneySolver.isActive() && !PlayerUtils.isWithin(HoneyMaze.FINAL_PLATE, HoneyMaze.ACTIVATION_RANGE)) {
            ChatUtils.warn("You are not close enough to the honey maze.");
            return;
        }
        HoneySolver.toggle();
    }
}
