package unnamed;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Orders components so that each comes after the components that provide its dependencies. */
public final class ComponentSorter {
    private ComponentSorter() {
    }

    /**
     * Returns a new list of the components, each after the providers of its dependencies and
     * otherwise in the given order. Dependencies that nothing provides are skipped here. Throws
     * IllegalArgumentException when dependencies form a cycle.
     */
    public static List<Component<?>> sort(List<Component<?>> components) {
        Map<Class<?>, List<Component<?>>> providers = new HashMap<>();
        for (Component<?> component : components) {
            for (Class<?> cls : component.zza()) {
                providers.computeIfAbsent(cls, key -> new ArrayList<>()).add(component);
            }
        }
        // False while a component's providers are being placed, true once it is placed.
        Map<Component<?>, Boolean> placed = new HashMap<>();
        List<Component<?>> sorted = new ArrayList<>();
        for (Component<?> component : components) {
            place(component, providers, placed, sorted);
        }
        return sorted;
    }

    private static void place(Component<?> component, Map<Class<?>, List<Component<?>>> providers,
                              Map<Component<?>, Boolean> placed, List<Component<?>> sorted) {
        Boolean state = placed.get(component);
        if (Boolean.TRUE.equals(state)) {
            return;
        }
        if (state != null) {
            throw new IllegalArgumentException("Dependency cycle through " + component);
        }
        placed.put(component, false);
        for (Dependency dependency : component.zzb()) {
            for (Component<?> provider
                    : providers.getOrDefault(dependency.zza(), Collections.emptyList())) {
                place(provider, providers, placed, sorted);
            }
        }
        placed.put(component, true);
        sorted.add(component);
    }
}
