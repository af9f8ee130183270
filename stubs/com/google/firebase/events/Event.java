// Small working replacement for the event type of the component library, written from its callers
// in this project.
package com.google.firebase.events;

/** A payload published under its type. */
public final class Event<T> {
    private final Class<T> type;
    private final T payload;

    public Event(Class<T> type, T payload) {
        this.type = type;
        this.payload = payload;
    }

    public Class<T> getType() {
        return type;
    }

    public T getPayload() {
        return payload;
    }
}
