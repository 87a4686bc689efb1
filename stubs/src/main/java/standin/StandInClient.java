/*
 * Stands in for Fabric Loader and the client's game loop: start() loads every mod and opens a
 * world, then main() runs one standard-input command per line, so ticks, frames and screen input
 * happen only when a command asks for them, not twenty ticks a second and every frame as in the
 * real client.
 */
package standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderEvents;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_342;
import net.minecraft.class_3965;
import net.minecraft.class_437;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.class_9290;
import net.minecraft.class_9334;

/**
 * Stand-in for Fabric Loader and the Minecraft client. It runs the entrypoints of every
 * fabric.mod.json on the classpath, opens a world with a player, then reads commands, one a line,
 * from standard input (see the README for the list).
 */
public final class StandInClient {
    private StandInClient() {
    }

    public static void main(String[] args) throws Exception {
        class_310 client = start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            line = line.strip();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            System.out.println("> " + line);
            try {
                for (String output : run(client, line)) {
                    System.out.println(output);
                }
            } catch (RuntimeException error) {
                System.out.println("error: " + error.getMessage());
            }
        }
    }

    /** Creates the client, runs every mod's main and then client entrypoints, and opens a world with a player. */
    public static class_310 start() throws Exception {
        class_310 client = new class_310();
        List<JsonObject> mods = new ArrayList<>();
        for (URL url : Collections.list(StandInClient.class.getClassLoader().getResources("fabric.mod.json"))) {
            try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                mods.add(JsonParser.parseReader(reader).getAsJsonObject());
            }
        }
        for (JsonObject mod : mods) {
            for (Object entrypoint : entrypoints(mod, "main")) {
                ((ModInitializer) entrypoint).onInitialize();
            }
        }
        for (JsonObject mod : mods) {
            for (Object entrypoint : entrypoints(mod, "client")) {
                ((ClientModInitializer) entrypoint).onInitializeClient();
            }
        }
        client.field_1687 = new class_638();
        client.field_1724 = new class_746();
        return client;
    }

    private static List<Object> entrypoints(JsonObject mod, String kind) throws Exception {
        List<Object> instances = new ArrayList<>();
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        if (entrypoints != null && entrypoints.has(kind)) {
            for (JsonElement name : entrypoints.getAsJsonArray(kind)) {
                // Each entrypoint here must be a plain class name with a public no-argument
                // constructor; Fabric Loader also accepts entries given as objects with a language
                // adapter and Class::member references, which this stub does not handle.
                instances.add(Class.forName(name.getAsString()).getConstructor().newInstance());
            }
        }
        return instances;
    }

    /** Runs one command and returns what it prints. */
    public static List<String> run(class_310 client, String line) {
        String[] words = line.split("\\s+");
        String rest = line.contains(" ") ? line.substring(line.indexOf(' ') + 1) : "";
        List<String> output = new ArrayList<>();
        switch (words[0]) {
            case "block" -> client.field_1687.method_8501(pos(words, 1),
                    state(words[4], Arrays.copyOfRange(words, 5, words.length)));
            case "fill" -> fill(client.field_1687, pos(words, 1), pos(words, 4), state(words[7], new String[0]));
            case "tp" -> client.field_1724.setPosition(Double.parseDouble(words[1]), Double.parseDouble(words[2]),
                    Double.parseDouble(words[3]));
            case "look" -> client.field_1765 = new class_3965(pos(words, 1));
            case "use" -> client.field_1690.field_1904.setPressed(words[1].equals("on"));
            case "hold" -> client.field_1724.setMainHand(new class_1799(Map.of(class_9334.field_49632,
                    new class_9290(Arrays.stream(rest.split("\\|")).map(t -> (class_2561) class_2561.method_43470(t))
                            .toList()))));
            case "key" -> class_304.byTranslationKey(words[1]).press();
            case "tick" -> {
                int ticks = words.length > 1 ? Integer.parseInt(words[1]) : 1;
                for (int i = 0; i < ticks; i++) {
                    // Only the end-of-tick event fires here; none of the game's own tick work,
                    // such as updating the world or handling input, runs around it.
                    ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
                }
            }
            case "render" -> {
                for (class_4588.Vertex v : render(client)) {
                    output.add(String.format("vertex %s %.2f %.2f %.2f colour %.2f %.2f %.2f %.2f", v.layer(), v.x(),
                            v.y(), v.z(), v.red(), v.green(), v.blue(), v.alpha()));
                }
            }
            case "screen" -> {
                class_437 screen = screen(client);
                class_332 context = new class_332();
                screen.method_25394(context, 0, 0, 0);
                output.add("screen \"" + screen.field_22785.getString() + "\"");
                output.addAll(context.drawn());
            }
            case "click" -> {
                int x = Integer.parseInt(words[1]);
                int y = Integer.parseInt(words[2]);
                class_339 widget = screen(client).children().stream().filter(w -> w.contains(x, y)).findFirst()
                        .orElseThrow(() -> new IllegalArgumentException("No widget at " + x + "," + y));
                widget.click();
            }
            case "type" -> screen(client).children().stream().filter(w -> w instanceof class_342)
                    .map(w -> (class_342) w).findFirst()
                    .orElseThrow(() -> new IllegalArgumentException("The screen has no text field"))
                    .method_1852(rest);
            case "close" -> screen(client).method_25419();
            default -> throw new IllegalArgumentException("Unknown command: " + words[0]);
        }
        return output;
    }

    /** Draws one frame from the player's position and returns its vertices at their world positions. */
    public static List<class_4588.Vertex> render(class_310 client) {
        class_746 player = client.field_1724;
        class_243 camera = new class_243(player.method_23317(), player.method_23318(), player.method_23321());
        client.field_1773.method_19418().setPos(camera);
        class_4597.class_4598 consumers = client.method_22940().method_23000();
        WorldRenderEvents.AFTER_ENTITIES.invoker()
                .afterEntities(new WorldRenderContext(new class_4587(), consumers, client.field_1773));
        consumers.method_22993();
        return consumers.takeDrawn().stream()
                .map(v -> new class_4588.Vertex(v.layer(), v.x() + camera.field_1352, v.y() + camera.field_1351,
                        v.z() + camera.field_1350, v.red(), v.green(), v.blue(), v.alpha()))
                .toList();
    }

    private static class_437 screen(class_310 client) {
        if (client.field_1755 == null) {
            throw new IllegalStateException("No screen is open");
        }
        return client.field_1755;
    }

    private static class_2338 pos(String[] words, int from) {
        return new class_2338(Integer.parseInt(words[from]), Integer.parseInt(words[from + 1]),
                Integer.parseInt(words[from + 2]));
    }

    private static class_2680 state(String id, String[] properties) {
        class_2680 state = class_2246.byId(id).method_9564();
        for (String property : properties) {
            String[] pair = property.split("=");
            class_2746 key = switch (pair[0]) {
                case "lit" -> class_2741.field_12548;
                case "powered" -> class_2741.field_12484;
                default -> throw new IllegalArgumentException("Unknown property: " + pair[0]);
            };
            state = state.method_11657(key, Boolean.parseBoolean(pair[1]));
        }
        return state;
    }

    private static void fill(class_638 world, class_2338 a, class_2338 b, class_2680 state) {
        for (int x = Math.min(a.x(), b.x()); x <= Math.max(a.x(), b.x()); x++) {
            for (int y = Math.min(a.y(), b.y()); y <= Math.max(a.y(), b.y()); y++) {
                for (int z = Math.min(a.z(), b.z()); z <= Math.max(a.z(), b.z()); z++) {
                    world.method_8501(new class_2338(x, y, z), state);
                }
            }
        }
    }
}
