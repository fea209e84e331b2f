// Stand-in for Fabric API: an event whose invoker calls every registered listener.
package net.fabricmc.fabric.api.event;

import java.util.*;
import java.util.function.Function;

public final class Event<T> {
    private final List<T> listeners = new ArrayList<>();
    private final T invoker;
    public Event(Function<List<T>, T> invokerFactory) { invoker = invokerFactory.apply(Collections.unmodifiableList(listeners)); }
    public void register(T listener) { listeners.add(listener); }
    public T invoker() { return invoker; }
}
