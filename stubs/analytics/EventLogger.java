// Stand-in for com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger (Crashlytics is
// not on the class path) under the renamed name app.callbacks.CallbackDispatcher implements: logs an
// analytics event with its parameters.
package analytics;

import android.os.Bundle;

public interface EventLogger {
    void logEvent(String name, Bundle params);
}
