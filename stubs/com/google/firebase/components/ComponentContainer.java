// Small working replacement for the container type of the component library, written from its
// callers in this project.
package com.google.firebase.components;

import com.google.firebase.inject.Provider;

/** Answers for the interfaces that components provide. */
public interface ComponentContainer {
    /** The provider of the interface, or null when nothing provides it. */
    <T> Provider<T> getProvider(Class<T> cls);

    /** The instance of the interface, through its provider. */
    default <T> T get(Class<T> cls) {
        return getProvider(cls).get();
    }
}
