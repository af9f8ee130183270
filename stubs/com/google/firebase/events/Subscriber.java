// Small working replacement for the subscriber type of the component library, written from its
// callers in this project.
package com.google.firebase.events;

import java.util.function.Consumer;

/** Subscribes handlers to the events of one type. */
public interface Subscriber {
    <T> void subscribe(Class<T> type, Consumer<Event<T>> handler);
}
