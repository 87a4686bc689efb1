package net.norrivio.legacy_utils.client.core;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderEvents;
import net.minecraft.class_310;
import net.minecraft.class_638;
import net.minecraft.class_746;

/**
 * Safe-guarded Fabric client event hooks shared by every feature. Each call
 * registers its own listener, wrapped in its own {@link Safe.Guard}.
 */
@Environment(EnvType.CLIENT)
public final class ClientEvents {

	/**
	 * Static hooks only; never instantiated.
	 */
	private ClientEvents() {
	}

	/** Runs at the end of every client tick while a world and player are loaded. */
	@FunctionalInterface
	@Environment(EnvType.CLIENT)
	public interface InGameTick {
		void run(class_310 client, class_638 world, class_746 player) throws Throwable;
	}

	/** Runs at the end of every client tick, in a world or not. */
	@FunctionalInterface
	@Environment(EnvType.CLIENT)
	public interface ClientTick {
		void run(class_310 client) throws Throwable;
	}

	/** Runs once per frame during world rendering, after entities. */
	@FunctionalInterface
	@Environment(EnvType.CLIENT)
	public interface WorldRender {
		void run(WorldRenderContext context) throws Throwable;
	}

	/**
	 * Registers an in-game tick listener. Skipped whenever no world or player is
	 * loaded; exceptions are caught by {@code context}'s {@link Safe.Guard} so
	 * one broken listener cannot break anything else. Returns the guard so
	 * callers can inspect {@link Safe.Guard#isDisabled()} if they want.
	 */
	public static Safe.Guard onInGameTick(String context, InGameTick listener) {
		// One guard per registration, so one listener disabling itself leaves every other listener
		// running.
		Safe.Guard guard = Safe.guard(context);
		ClientTickEvents.END_CLIENT_TICK.register(client -> {
			// A tick without a world or player is skipped before the guard, so it counts as
			// neither success nor failure.
			if (client == null || client.field_1687 == null || client.field_1724 == null) {
				return;
			}
			// World and player are read again each tick, so a world change is seen on the next
			// tick.
			guard.run(() -> listener.run(client, client.field_1687, client.field_1724));
		});
		// Each call adds another listener; registering the same listener twice runs it twice per
		// tick.
		return guard;
	}

	/**
	 * Registers a listener that fires at the end of every client tick, whether
	 * or not a world is loaded — unlike {@link #onInGameTick}.
	 */
	public static Safe.Guard onClientTick(String context, ClientTick listener) {
		Safe.Guard guard = Safe.guard(context);
		// Fires on menus too, so the listener must cope with no world being loaded.
		ClientTickEvents.END_CLIENT_TICK.register(client -> {
			if (client == null) {
				return;
			}
			guard.run(() -> listener.run(client));
		});
		return guard;
	}

	/**
	 * Registers a listener that fires once per frame during world rendering,
	 * after entities are drawn.
	 */
	public static Safe.Guard onWorldRender(String context, WorldRender listener) {
		Safe.Guard guard = Safe.guard(context);
		WorldRenderEvents.AFTER_ENTITIES.register(renderContext -> {
			if (renderContext == null) {
				return;
			}
			guard.run(() -> listener.run(renderContext));
		});
		return guard;
	}
}
