package net.fabricmc.fabric.api.event;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * Stand-in for Fabric API's Event: holds the registered listeners and builds an invoker that
 * calls each of them in registration order.
 */
public final class Event<T> {
    private final List<T> listeners = new ArrayList<>();
    private final Function<List<T>, T> invokerFactory;

    public Event(Function<List<T>, T> invokerFactory) {
        this.invokerFactory = invokerFactory;
    }

    public void register(T listener) {
        listeners.add(listener);
    }

    /** Calls every listener registered so far. */
    public T invoker() {
        return invokerFactory.apply(List.copyOf(listeners));
    }
}
