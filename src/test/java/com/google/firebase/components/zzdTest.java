/*
 * Exercises the component container zzd only through its public calls. Components come from
 * registrars or are passed straight to the constructor. Eager components are made when zza is
 * called, and the default-app ones only when its argument is true. Events published before zza are
 * held until then. Dependency rules are checked both when the container is built and inside
 * factories. Every container here runs work on the calling thread through Runnable::run, so
 * creations and deliveries have finished before each assertion.
 */
package com.google.firebase.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import com.google.firebase.events.Event;
import com.google.firebase.events.Publisher;
import com.google.firebase.events.Subscriber;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.LockSupport;

import org.junit.Test;

public class zzdTest {
    static final class Greeter {
        final String name;

        Greeter(String name) {
            this.name = name;
        }
    }

    /**
     * Builds a container with no registrars and the given components, using an executor that runs
     * each task inline.
     */
    private static zzd container(Component<?>... components) {
        return new zzd(Runnable::run, List.of(), components);
    }

    /**
     * The true flag makes the single dependency required, so construction fails when nothing
     * provides it.
     */
    private static <T> Component<T> needing(Class<?> dependency, int instantiation,
                                            Component.Factory<T> factory, Class<T> iface) {
        return new Component<>(Set.of(new Dependency(dependency, true)), factory, instantiation,
                iface);
    }

    @Test
    public void servesRegistrarComponentsAndMakesEagerOnesInZza() {
        AtomicInteger greeters = new AtomicInteger();
        AtomicInteger always = new AtomicInteger();
        AtomicInteger defaultApp = new AtomicInteger();
        ComponentRegistrar registrar = () -> List.of(
                needing(String.class, Component.LAZY, c -> {
                    greeters.incrementAndGet();
                    return new Greeter(c.get(String.class));
                }, Greeter.class),
                Component.of("world", String.class, CharSequence.class),
                new Component<>(Set.of(), c -> always.incrementAndGet(), Component.ALWAYS_EAGER,
                        Integer.class),
                new Component<>(Set.of(), c -> (long) defaultApp.incrementAndGet(),
                        Component.EAGER_IN_DEFAULT_APP, Long.class));
        zzd container = new zzd(Runnable::run, List.of(registrar));

        // zza(false) makes only the ALWAYS_EAGER Integer. zza(true) adds the EAGER_IN_DEFAULT_APP
        // Long without making the Integer again, so the counts go from 1,0,0 to 1,1,0. The lazy
        // Greeter stays at 0.
        container.zza(false);
        assertEquals(List.of(1, 0, 0), List.of(always.get(), defaultApp.get(), greeters.get()));
        container.zza(true);
        assertEquals(List.of(1, 1, 0), List.of(always.get(), defaultApp.get(), greeters.get()));

        assertEquals("world", container.get(Greeter.class).name);
        // get and the provider return one instance, and the count of 1 shows that the Greeter
        // factory ran once.
        assertSame(container.get(Greeter.class), container.getProvider(Greeter.class).get());
        assertEquals(1, greeters.get());
        // A component registered under two interfaces gives the same instance for both.
        assertSame(container.get(String.class), container.get(CharSequence.class));
        // An interface that nothing provides yields a null provider, not an exception.
        assertNull(container.getProvider(Double.class));
    }

    @Test
    public void holdsEventsUntilZzaThenDeliversAtOnce() {
        zzd container = container();
        List<Object> seen = new ArrayList<>();
        container.get(Subscriber.class).subscribe(String.class, e -> seen.add(e.getPayload()));
        Publisher publisher = container.get(Publisher.class);
        // Both events are held until zza. The Integer event has no subscriber, so flushing shows
        // only "early".
        publisher.publish(new Event<>(String.class, "early"));
        publisher.publish(new Event<>(Integer.class, 1));
        assertEquals(List.of(), seen);

        container.zza(false);
        assertEquals(List.of("early"), seen);
        publisher.publish(new Event<>(String.class, "late"));
        assertEquals(List.of("early", "late"), seen);
    }

    @Test
    public void refusesMissingRequiredDependencyOnly() {
        assertThrows(MissingDependencyException.class,
                () -> container(needing(String.class, Component.LAZY, c -> 1, Integer.class)));
        Component<Integer> optional = new Component<>(Set.of(new Dependency(String.class, false)),
                c -> 1, Component.LAZY, Integer.class);
        assertEquals(Integer.valueOf(1), container(optional).get(Integer.class));
    }

    @Test
    public void refusesUndeclaredDependencyInFactory() {
        // String is provided, but the Integer factory never declared it, so its lookup inside the
        // factory is refused.
        zzd container = container(Component.of("x", String.class),
                new Component<>(Set.of(), c -> c.get(String.class).length(), Component.LAZY,
                        Integer.class));
        assertThrows(IllegalArgumentException.class, () -> container.get(Integer.class));
    }

    @Test
    public void makesDependenciesFirstAndRefusesCycle() {
        List<Object> made = new ArrayList<>();
        // The String component is listed second but made first because Boolean depends on it, so
        // made becomes "", then 1.
        container(needing(String.class, Component.ALWAYS_EAGER, c -> made.add(1), Boolean.class),
                new Component<>(Set.of(), c -> "" + made.add(""), Component.ALWAYS_EAGER,
                        String.class)).zza(false);
        assertEquals(List.of("", 1), made);

        // Each component needs the other's interface, and this cycle fails when the container is
        // built.
        assertThrows(IllegalArgumentException.class, () -> container(
                needing(Integer.class, Component.LAZY, c -> "", String.class),
                needing(String.class, Component.LAZY, c -> 1, Integer.class)));
    }

    @Test
    public void makesInstanceOnceUnderThreads() throws InterruptedException {
        AtomicInteger made = new AtomicInteger();
        // The factory parks for 100 ms so that the two get calls overlap. A count of 1 means the
        // second caller received the first instance instead of making another.
        zzd container = container(new Component<>(Set.of(), c -> {
            LockSupport.parkNanos(100_000_000L);
            return made.incrementAndGet();
        }, Component.LAZY, Integer.class));
        Thread other = new Thread(() -> container.get(Integer.class));
        other.start();
        container.get(Integer.class);
        other.join();
        assertEquals(1, made.get());
    }
}
