package net.norrivio.legacy_utils.client.feature.binary;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2338;

/**
 * World-specific data for the binary-lever puzzle: where the three levers,
 * the confirm button and the lamp are, plus the digit-pair -> expected lever
 * configuration tables.
 */
@Environment(EnvType.CLIENT)
public final class BinaryPuzzle {

	/** First lever. */
	public static final class_2338 LEVER_A = new class_2338(10044, 64, 49996);
	/** Second lever. */
	public static final class_2338 LEVER_B = new class_2338(10046, 64, 49996);
	/** Third lever. */
	public static final class_2338 LEVER_C = new class_2338(10046, 62, 49996);
	/** Confirms the current lever setting. */
	public static final class_2338 BUTTON = new class_2338(10044, 62, 49996);
	/** Redstone lamp whose lit state selects which table the first step uses. */
	public static final class_2338 LAMP = new class_2338(10049, 61, 49998);

	/** Activation range in blocks. */
	public static final double ACTIVATION_RANGE = 700.0;

	/** Number of lever configurations in the sequence, one per digit pair. */
	public static final int STEPS = 4;
	/** Minimum number of 0/1 digits required. */
	public static final int REQUIRED_DIGITS = 2 * STEPS;

	/**
	 * Expected lever configuration for every digit pair.
	 * The boolean order in each list matches {@link BinaryPuzzle#LEVER_A}, {@link BinaryPuzzle#LEVER_B},
	 * {@link BinaryPuzzle#LEVER_C} (true = powered).
	 */
	public static final Map<List<Integer>, List<Boolean>> WHEN_LAMP_ON = Map.of(
			// Lamp is on
			Arrays.asList(0, 0),
			List.of(true, true, true),
			Arrays.asList(0, 1),
			List.of(false, false, false),
			Arrays.asList(1, 0),
			List.of(false, true, true),
			Arrays.asList(1, 1),
			List.of(true, false, false)
	);

	/**
	 * Table used when the lamp is unlit. Lookups use list equality, so any List holding the same
	 * two Integers finds the entry. Map.of rejects duplicate keys while the class loads, so the
	 * four pairs must stay distinct. Values follow the LEVER_A, LEVER_B, LEVER_C order.
	 */
	public static final Map<List<Integer>, List<Boolean>> WHEN_LAMP_OFF = Map.of(
			// Lamp is off
			Arrays.asList(0, 0),
			List.of(false, false, false),
			Arrays.asList(0, 1),
			List.of(true, true, false),
			Arrays.asList(1, 0),
			List.of(false, true, true),
			Arrays.asList(1, 1),
			List.of(true, false, true)
	);

	/**
	 * Constants only; never instantiated.
	 */
	private BinaryPuzzle() {
	}
}
