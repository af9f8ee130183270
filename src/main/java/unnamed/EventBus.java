package unnamed;

import com.google.firebase.events.Event;
import com.google.firebase.events.Publisher;
import com.google.firebase.events.Subscriber;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.Executor;
import java.util.function.Consumer;

/**
 * Delivers each published event to the handlers subscribed to its type. Events published before
 * flushPendingEvents() are held and delivered then; later ones are delivered at once. Every
 * delivery runs on the executor given to the constructor.
 */
public final class EventBus implements Subscriber, Publisher {
    private final Executor executor;
    private final Map<Class<?>, List<Consumer<?>>> handlers = new HashMap<>();
    // Null once flushPendingEvents() has run.
    private Queue<Event<?>> pendingEvents = new ArrayDeque<>();

    public EventBus(Executor executor) {
        this.executor = executor;
    }

    @Override
    public synchronized <T> void subscribe(Class<T> type, Consumer<Event<T>> handler) {
        handlers.computeIfAbsent(type, key -> new ArrayList<>()).add(handler);
    }

    @Override
    public void publish(Event<?> event) {
        synchronized (this) {
            if (pendingEvents != null) {
                pendingEvents.add(event);
                return;
            }
        }
        deliver(event);
    }

    /** Delivers the events held so far; from then on publish delivers at once. */
    public void flushPendingEvents() {
        Queue<Event<?>> events;
        synchronized (this) {
            events = pendingEvents;
            pendingEvents = null;
        }
        // Null when an earlier call has already flushed.
        if (events != null) {
            for (Event<?> event : events) {
                deliver(event);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void deliver(Event<?> event) {
        List<Consumer<?>> targets;
        synchronized (this) {
            targets = new ArrayList<>(
                    handlers.getOrDefault(event.getType(), Collections.emptyList()));
        }
        for (Consumer<?> handler : targets) {
            executor.execute(() -> ((Consumer<Event<?>>) handler).accept(event));
        }
    }
}
