/*
 * Wraps a button so each click first asks PlayerUtils.isWithin whether the player is within
 * maxDistance of anchor. When the check fails, it warns in chat with deniedMessage, runs the
 * optional onDenied handler under Safe.run and returns without invoking the inherited
 * method_25306. When the check passes, it calls the inherited method_25306 under Safe.runReported.
 * Buttons are assembled through gated(...) and the nested Builder, whose build() is the only
 * caller of the protected constructor in this code.
 */
package net.norrivio.legacy_utils.client.gui;

import java.util.function.Supplier;

import net.norrivio.legacy_utils.client.core.Safe;
import net.norrivio.legacy_utils.client.util.ChatUtils;
import net.norrivio.legacy_utils.client.util.PlayerUtils;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_11907;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_4185;

import org.jetbrains.annotations.Nullable;

/**
 * A button that refuses to fire unless the player is within {@code maxDistance}
 * of {@code anchor}.
 *
 * <p>The button itself stays enabled; an out-of-range click shows the denied
 * message and runs the optional denied handler instead of the press action.
 */
@Environment(EnvType.CLIENT)
public class RangeGatedButton extends class_4185.class_12231 {
    /** Passes the default narration through unchanged. */
    private static final class_4185.class_7841 NARRATION = Supplier::get;

    private final class_2338 anchor;
    /**
     * Handed unchanged to PlayerUtils.isWithin; the Builder leaves it at Double.MAX_VALUE until
     * requireWithin is called.
     */
    private final double maxDistance;
    private final String deniedMessage;
    /**
     * May be null; method_25306 checks before running it, so a denied click then only shows the
     * warning.
     */
    @Nullable
    private final Runnable onDenied;

    protected RangeGatedButton(int x, int y, int width, int height,
                               class_2561 message, class_4185.class_4241 onPress, class_4185.class_7841 narrationSupplier,
                               class_2338 anchor, double maxDistance, String deniedMessage,
                               @Nullable Runnable onDenied) {
        super(x, y, width, height, message, onPress, narrationSupplier);
        this.anchor = anchor;
        this.maxDistance = maxDistance;
        this.deniedMessage = deniedMessage;
        this.onDenied = onDenied;
    }

    @Override
    public void method_25306(class_11907 input) {
        // The distance is checked at click time, not at construction, so the same button can be
        // denied on one click and pass on the next as the player moves.
        if (!PlayerUtils.isWithin(this.anchor, this.maxDistance)) {
            ChatUtils.warn(this.deniedMessage);
            if (this.onDenied != null) {
                // The label built from the button's current text is what Safe.run receives to
                // identify this handler.
                Safe.run("Out-of-range handler for '" + method_25369().getString() + "'", this.onDenied::run);
            }
            // Returning here skips the inherited method_25306 entirely, so a denied click never
            // reaches the press action.
            return;
        }
        // The second argument is player-facing text handed to Safe.runReported alongside the
        // label.
        Safe.runReported("Button '" + method_25369().getString() + "'", "That button failed — see the game log.",
                () -> super.method_25306(input));
    }

    /**
     * Starting point for every gated button: message and press action are fixed here, and
     * everything else comes from the Builder defaults or setters.
     */
    public static Builder gated(class_2561 message, class_4185.class_4241 onPress) {
        return new Builder(message, onPress);
    }

    /** Fluent assembly of a gated button. */
    @Environment(EnvType.CLIENT)
    public static final class Builder {
        private final class_2561 message;
        private final class_4185.class_4241 onPress;
        private int x;
        private int y;
        /**
         * Size defaults to 150 by 20 at position (0, 0) unless dimensions(...) is called.
         */
        private int width = 150;
        private int height = 20;
        private class_2338 anchor = class_2338.field_10980;
        private double maxDistance = Double.MAX_VALUE;
        private String deniedMessage = "You are not close enough to the puzzle.";
        @Nullable
        private Runnable onDenied;

        private Builder(class_2561 message, class_4185.class_4241 onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        /**
         * Sets all four values at once; there is no setter for position or size alone.
         */
        public Builder dimensions(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder requireWithin(class_2338 anchor, double maxDistance) {
            this.anchor = anchor;
            this.maxDistance = maxDistance;
            return this;
        }

        public Builder deniedMessage(String deniedMessage) {
            this.deniedMessage = deniedMessage;
            return this;
        }

        public Builder onDenied(Runnable onDenied) {
            this.onDenied = onDenied;
            return this;
        }

        /**
         * Each call makes a new button from the builder's current state, so one builder can
         * produce several buttons; NARRATION is always used here.
         */
        public RangeGatedButton build() {
            return new RangeGatedButton(this.x, this.y, this.width, this.height, this.message, this.onPress,
                    NARRATION, this.anchor, this.maxDistance, this.deniedMessage, this.onDenied);
        }
    }
}
