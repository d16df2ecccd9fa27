// Stand-in for the lambda of Firebase Crashlytics' CrashlyticsNativeComponentDeferredProxy
// .prepareNativeSession (a Deferred.DeferredHandler), which the registry here does not serve, under the
// name app.crashlytics.DeferredCrashlytics uses: once the native component is available, the deferred
// session call (logEvent) is made on it.
package logging;

import app.crashlytics.CrashlyticsDelegate;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import payload.LogPayload;

public final class LogEvent implements Deferred.DeferredHandler<CrashlyticsDelegate> {
    private final String origin;
    private final String name;
    private final long timestampMillis;
    private final LogPayload params;

    public LogEvent(String origin, String name, long timestampMillis, LogPayload params) {
        this.origin = origin;
        this.name = name;
        this.timestampMillis = timestampMillis;
        this.params = params;
    }

    @Override
    public void handle(Provider<CrashlyticsDelegate> provider) {
        provider.get().logEvent(origin, name, timestampMillis, params);
    }
}
