/*
 * Listeners are keyed by exact class: post looks up event.getClass(), so subscribers to a
 * superclass or interface of the event are not called.
 */
package brinerix.bax.event;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/**
 * Hands each posted event to the listeners subscribed to its class, in the order they subscribed.
 */
public final class EventBus {
    private static final Map<Class<?>, List<Consumer<Object>>> LISTENERS = new ConcurrentHashMap<>();

    private EventBus() {}

    @SuppressWarnings("unchecked")
    public static <T> void subscribe(Class<T> type, Consumer<T> listener) {
        // The copy-on-write list lets a listener subscribe during post without changing that pass.
        // The cast holds because post passes only events of the keyed class.
        LISTENERS.computeIfAbsent(type, t -> new CopyOnWriteArrayList<>()).add((Consumer<Object>) listener);
    }

    /** With no listener for the event's class, posting does nothing. */
    public static void post(Object event) {
        for (Consumer<Object> listener : LISTENERS.getOrDefault(event.getClass(), List.of())) {
            listener.accept(event);
        }
    }
}
