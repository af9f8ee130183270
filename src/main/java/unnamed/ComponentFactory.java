package unnamed;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;
import com.google.firebase.inject.Provider;

import java.util.HashSet;
import java.util.Set;

/**
 * The container a component's factory receives. It answers, through the full container, only for
 * the interfaces the component declared as dependencies, and throws IllegalArgumentException for
 * any other.
 */
public final class ComponentFactory implements ComponentContainer {
    private final Set<Class<?>> declared = new HashSet<>();
    private final ComponentContainer container;

    public ComponentFactory(Component<?> component, ComponentContainer container) {
        for (Dependency dependency : component.zzb()) {
            declared.add(dependency.zza());
        }
        this.container = container;
    }

    @Override
    public <T> Provider<T> getProvider(Class<T> cls) {
        if (!declared.contains(cls)) {
            throw new IllegalArgumentException("Undeclared dependency requested: " + cls);
        }
        return container.getProvider(cls);
    }
}
