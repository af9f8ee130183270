// Small working replacement for the registrar type of the component library, written from its
// callers in this project.
package com.google.firebase.components;

import java.util.List;

/** Hands a container the components of one library. */
public interface ComponentRegistrar {
    List<Component<?>> getComponents();
}
