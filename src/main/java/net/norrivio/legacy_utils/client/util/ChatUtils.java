package net.norrivio.legacy_utils.client.util;

import net.norrivio.legacy_utils.client.core.LegacyLog;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_746;

/**
 * One chat line to the player; warnings in yellow, errors in red. With no player
 * to show it to, the line goes to the game log instead.
 */
@Environment(EnvType.CLIENT)
public final class ChatUtils {
    private static final String WARN_COLOUR = "§e";
    private static final String ERROR_COLOUR = "§c";

    private ChatUtils() {}

    public static void info(String message) {
        send("", message);
    }

    public static void warn(String message) {
        send(WARN_COLOUR, message);
    }

    public static void error(String message) {
        send(ERROR_COLOUR, message);
    }

    private static void send(String colour, String message) {
        class_310 client = class_310.method_1551();
        class_746 player = client == null ? null : client.field_1724;
        if (player != null) {
            player.method_7353(class_2561.method_43470(colour + message), false);
        } else if (colour.isEmpty()) {
            LegacyLog.info(message);
        } else {
            LegacyLog.warn(message);
        }
    }
}
