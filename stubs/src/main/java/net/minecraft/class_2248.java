/*
 * Keeps one collision flag per block, unlike Minecraft, where the collision shape depends on each
 * state and place.
 */
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for Minecraft's Block: an id, whether it has a collision shape, and its properties. */
public class class_2248 {
    private final String id;
    private final boolean collides;
    private final class_2680 defaultState;

    public class_2248(String id, boolean collides, class_2746... properties) {
        this.id = id;
        this.collides = collides;
        Map<class_2746, Boolean> values = new LinkedHashMap<>();
        for (class_2746 property : properties) {
            values.put(property, false);
        }
        this.defaultState = new class_2680(this, values);
    }

    public class_2680 method_9564() {
        return defaultState;
    }

    boolean collides() {
        return collides;
    }

    public String id() {
        return id;
    }

    @Override
    public String toString() {
        return id;
    }
}
