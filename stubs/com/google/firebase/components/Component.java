// Small working replacement for the component type of the component library, written from its
// callers in this project.
package com.google.firebase.components;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/** One service for a container: the interfaces it provides, its dependencies, a factory. */
public final class Component<T> {
    /** Made only when first asked for. */
    public static final int LAZY = 0;
    /** Made by zzd.zza whatever its argument. */
    public static final int ALWAYS_EAGER = 1;
    /** Made by zzd.zza(true) only, as for the default app. */
    public static final int EAGER_IN_DEFAULT_APP = 2;

    /** Makes the instance from the container the component may ask for its dependencies. */
    public interface Factory<T> {
        T create(ComponentContainer container);
    }

    private final Set<Class<? super T>> interfaces;
    private final Set<Dependency> dependencies;
    private final Factory<T> factory;
    private final int instantiation;

    @SafeVarargs
    public Component(Set<Dependency> dependencies, Factory<T> factory, int instantiation,
                     Class<T> iface, Class<? super T>... more) {
        this.interfaces = new LinkedHashSet<>();
        interfaces.add(iface);
        interfaces.addAll(Arrays.asList(more));
        this.dependencies = dependencies;
        this.factory = factory;
        this.instantiation = instantiation;
    }

    /** A lazy component without dependencies that serves the ready value. */
    @SafeVarargs
    public static <T> Component<T> of(T value, Class<T> iface, Class<? super T>... more) {
        return new Component<>(Collections.emptySet(), container -> value, LAZY, iface, more);
    }

    /** The interfaces this component provides. */
    public Set<Class<? super T>> zza() {
        return interfaces;
    }

    /** The dependencies this component declares. */
    public Set<Dependency> zzb() {
        return dependencies;
    }

    /** The factory that makes its instance. */
    public Factory<T> zzc() {
        return factory;
    }

    /** Whether it is always made eagerly. */
    public boolean zze() {
        return instantiation == ALWAYS_EAGER;
    }

    /** Whether it is made eagerly in the default app. */
    public boolean zzf() {
        return instantiation == EAGER_IN_DEFAULT_APP;
    }

    @Override
    public String toString() {
        return "Component" + interfaces;
    }
}
