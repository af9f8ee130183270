// Small working replacement for the provider type of the component library, written from its
// callers in this project.
package com.google.firebase.inject;

/** Hands out an instance of T. */
public interface Provider<T> {
    T get();
}
