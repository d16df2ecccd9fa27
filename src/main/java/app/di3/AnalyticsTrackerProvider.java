/*
 * Supplies the AnalyticsTracker returned by the wrapped AppComponent's getExperiments(). Each
 * get() asks the component again, and the raw Provider type means callers cast the Object result.
 */
package app.di3;

import app.analytics2.AnalyticsTracker;
import app.keyboard.ui.AppComponent;
import javax.inject.Provider;
import java.util.Objects;

public final class AnalyticsTrackerProvider implements Provider {
    public final AppComponent component;

    public AnalyticsTrackerProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        AnalyticsTracker result = this.component.getExperiments();
        // A null from the component stops here with NullPointerException instead of reaching the
        // injected code.
        Objects.requireNonNull(result, "Cannot return null from a non-@Nullable component method");
        return result;
    }
}
