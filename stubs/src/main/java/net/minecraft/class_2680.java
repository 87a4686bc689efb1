package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for Minecraft's BlockState: a block with a value for each of its properties, equal by value. */
public final class class_2680 {
    private final class_2248 block;
    private final Map<class_2746, Boolean> values;

    class_2680(class_2248 block, Map<class_2746, Boolean> values) {
        this.block = block;
        this.values = values;
    }

    public class_2248 method_26204() {
        return block;
    }

    public boolean method_27852(class_2248 block) {
        return this.block == block;
    }

    /** Whether this state has the property. */
    public boolean method_28498(class_2746 property) {
        return values.containsKey(property);
    }

    public Boolean method_11654(class_2746 property) {
        return values.get(checked(property));
    }

    /** This state with the property set to the value. */
    public class_2680 method_11657(class_2746 property, Boolean value) {
        Map<class_2746, Boolean> changed = new LinkedHashMap<>(values);
        changed.put(checked(property), value);
        return new class_2680(block, changed);
    }

    /** The collision shape at that place. */
    public class_265 method_26220(class_1937 world, class_2338 pos) {
        return block.collides() ? class_265.FULL : class_265.EMPTY;
    }

    private class_2746 checked(class_2746 property) {
        if (!values.containsKey(property)) {
            throw new IllegalArgumentException("Property " + property.name() + " is not on " + block);
        }
        return property;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof class_2680 state && state.block == block && state.values.equals(values);
    }

    @Override
    public int hashCode() {
        return 31 * block.hashCode() + values.hashCode();
    }

    @Override
    public String toString() {
        return block + values.toString();
    }
}
