// Small working replacement for the publisher type of the component library, written from its
// callers in this project.
package com.google.firebase.events;

/** Publishes events to the handlers subscribed to their type. */
public interface Publisher {
    void publish(Event<?> event);
}
