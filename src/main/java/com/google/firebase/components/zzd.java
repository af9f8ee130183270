/*
 * Builds a dependency container from an event-bus component, every component supplied by the given
 * registrars and any extra components passed in. It sorts them all with ComponentSorter, then
 * registers them in that order so that each class a component lists in zza() maps to one
 * LazyProvider built around a ComponentFactory. The constructor then checks that every dependency
 * whose zzb() is true has a registered provider. getProvider looks classes up in that map.
 * zza(boolean) should be called once construction is done, to request the selected components and
 * then flush the bus.
 */
package com.google.firebase.components;

import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.events.Publisher;
import com.google.firebase.events.Subscriber;
import com.google.firebase.inject.Provider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import unnamed.ComponentSorter;
import unnamed.EventBus;
import unnamed.LazyProvider;
import unnamed.ComponentFactory;

public final class zzd implements ComponentContainer {
    private final EventBus eventBus;
    /**
     * Keys are interface classes. Several keys share one provider when a component lists several
     * classes, and a later put for the same class replaces the earlier provider.
     */
    private final Map<Class<?>, LazyProvider<?>> lazyProviders;
    /**
     * Read-only after construction, and kept in the sorted order that both eager start-up and
     * validation walk through.
     */
    private final List<Component<?>> sortedComponents;

    public zzd(Executor executor, Iterable<ComponentRegistrar> componentRegistrars,
               Component<?>... components) {
        this.lazyProviders = new HashMap<>();

        eventBus = new EventBus(executor);

        List<Component<?>> allComponents = new ArrayList<>();
        // The bus is wrapped as an ordinary component under three classes, so it is sorted and
        // looked up like any other component.
        allComponents.add(Component.of(eventBus, EventBus.class, Subscriber.class, Publisher.class));
        for (ComponentRegistrar componentRegistrar : componentRegistrars) {
            allComponents.addAll(componentRegistrar.getComponents());
        }
        Collections.addAll(allComponents, components);

        // Registration follows the sorted order, so if two components list the same class, the one
        // sorted later owns it.
        sortedComponents = Collections.unmodifiableList(ComponentSorter.sort(allComponents));
        for (Component<?> component : sortedComponents) {
            register(component);
        }
        // Runs only after every component is registered, so a dependency can be met by a component
        // that appears later in the list.
        validateDependencies();
    }

    @Override
    public final <T> Provider<T> getProvider(Class<T> cls) {
        Preconditions.checkNotNull(cls, "Null interface requested.");

        // HashMap.get returns null for a class no component listed, so callers receive null rather
        // than an exception.
        return (Provider<T>) lazyProviders.get(cls);
    }

    // Instantiates the eager components, then lets the event bus deliver queued events.
    public final void zza(boolean eager) {
        for (Component<?> component : sortedComponents) {
            // A component is requested when zze() is true, or when zzf() is true and eager was
            // passed. Only the first class from zza() is used to fetch it.
            if (component.zze() || (component.zzf() && eager)) {
                get(component.zza().iterator().next());
            }
        }
        eventBus.flushPendingEvents();
    }

    private <T> void register(Component<T> component) {
        // One provider per component, shared by all the classes it lists, so every lookup for
        // those classes reaches the same provider.
        LazyProvider<T> lazyProvider = new LazyProvider<>(component.zzc(),
                new ComponentFactory(component, this));
        for (Class<? super T> cls : component.zza()) {
            lazyProviders.put(cls, lazyProvider);
        }
    }

    private void validateDependencies() {
        for (Component<?> component : sortedComponents) {
            for (Dependency dependency : component.zzb()) {
                // Only dependencies with zzb() true are enforced. Others may be absent, and the
                // first missing one aborts construction.
                if (dependency.zzb() && !lazyProviders.containsKey(dependency.zza())) {
                    throw new MissingDependencyException(String.format(
                            "Unsatisfied dependency for component %s: %s", component,
                            dependency.zza()));
                }
            }
        }
    }
}
