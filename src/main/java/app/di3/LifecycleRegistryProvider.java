/*
 * Supplies the LifecycleRegistry returned by the wrapped ControllerHost's getLifecycle(). Each
 * get() asks the host again; nothing is cached, and callers cast the Object result.
 */
package app.di3;

import app.events.ControllerHost;
import app.events.LifecycleRegistry;
import javax.inject.Provider;
import java.util.Objects;

public final class LifecycleRegistryProvider implements Provider {
    public final ControllerHost component;

    public LifecycleRegistryProvider(ControllerHost component) {
        this.component = component;
    }

    @Override
    public Object get() {
        LifecycleRegistry result = this.component.getLifecycle();
        // A null from the host stops here with NullPointerException instead of reaching the
        // injected code.
        Objects.requireNonNull(result, "Cannot return null from a non-@Nullable component method");
        return result;
    }
}
