package net.minecraft;

import java.util.Map;

/** Stand-in for Minecraft's ItemStack: an item with its data components. */
public final class class_1799 {
    /** An empty hand. */
    public static final class_1799 field_8037 = new class_1799(Map.of());

    private final Map<class_9331<?>, Object> components;

    public class_1799(Map<class_9331<?>, Object> components) {
        this.components = Map.copyOf(components);
    }

    /** The component of that type, or null. */
    @SuppressWarnings("unchecked")
    public <T> T method_58694(class_9331<T> type) {
        return (T) components.get(type);
    }
}
