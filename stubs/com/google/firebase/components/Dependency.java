// Small working replacement for the dependency type of the component library, written from its
// callers in this project.
package com.google.firebase.components;

/** An interface a component asks for, required or optional. */
public final class Dependency {
    private final Class<?> iface;
    private final boolean required;

    public Dependency(Class<?> iface, boolean required) {
        this.iface = iface;
        this.required = required;
    }

    /** The interface asked for. */
    public Class<?> zza() {
        return iface;
    }

    /** Whether the container must provide it. */
    public boolean zzb() {
        return required;
    }
}
