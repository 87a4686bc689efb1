/*
 * Sets up the shared client for every test. fresh() starts it only once, then before each test
 * stops both solvers, clears the outlines, puts in a new world and player and runs one tick. The
 * other helpers read chat, the screen and the drawn vertices from that same client.
 */
package net.norrivio.legacy_utils.client;

import java.util.List;

import net.norrivio.legacy_utils.client.feature.binary.BinarySolver;
import net.norrivio.legacy_utils.client.feature.honey.HoneySolver;
import net.norrivio.legacy_utils.client.render.OutlineRenderer;
import net.minecraft.class_2338;
import net.minecraft.class_310;
import net.minecraft.class_4588;
import net.minecraft.class_638;
import net.minecraft.class_746;
import standin.StandInClient;

/** Starts the mod once, the way the stand-in client does, and gives each test a fresh world and player. */
public final class TestClient {
    private static class_310 client;

    private TestClient() {}

    public static synchronized class_310 fresh() throws Exception {
        // The client and everything registered at start-up stay in place between tests, so only
        // the state below is reset.
        if (client == null) {
            client = StandInClient.start();
        }
        BinarySolver.stop();
        HoneySolver.disable();
        OutlineRenderer.clear();
        client.field_1687 = new class_638();
        // A new player starts with an empty chat list, so chat() holds only lines from the current
        // test.
        client.field_1724 = new class_746();
        client.field_1755 = null;
        client.field_1765 = null;
        client.field_1690.field_1904.setPressed(false);
        run("tick");
        return client;
    }

    /** Runs stand-in client commands. */
    public static void run(String... commands) {
        for (String command : commands) {
            StandInClient.run(client, command);
        }
    }

    public static List<String> chat() {
        return client.field_1724.chat();
    }

    public static List<String> screen() {
        return StandInClient.run(client, "screen");
    }

    public static List<class_4588.Vertex> render() {
        return StandInClient.render(client);
    }

    /** The blocks that the drawn marker cubes sit in. */
    public static List<class_2338> markedBlocks() {
        // Each vertex is floored to the block that holds it, and distinct() keeps first-seen
        // order, so the last entry is the block of the last cube drawn.
        return render().stream()
                .map(v -> new class_2338((int) Math.floor(v.x()), (int) Math.floor(v.y()), (int) Math.floor(v.z())))
                .distinct().toList();
    }
}
