// Small working replacement for the exception of the component library, written from its callers
// in this project.
package com.google.firebase.components;

/** Thrown when a required dependency of a component is provided by no component. */
public class MissingDependencyException extends RuntimeException {
    public MissingDependencyException(String message) {
        super(message);
    }
}
