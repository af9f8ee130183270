package unnamed;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.inject.Provider;

/**
 * Makes its instance through the factory on the first get(), once even when threads call at the
 * same time, and returns that same instance on every later call.
 */
public final class LazyProvider<T> implements Provider<T> {
    private final Component.Factory<T> factory;
    private final ComponentContainer container;
    private volatile T instance;

    public LazyProvider(Component.Factory<T> factory, ComponentContainer container) {
        this.factory = factory;
        this.container = container;
    }

    @Override
    public T get() {
        T result = instance;
        if (result == null) {
            synchronized (this) {
                result = instance;
                if (result == null) {
                    result = factory.create(container);
                    instance = result;
                }
            }
        }
        return result;
    }
}
