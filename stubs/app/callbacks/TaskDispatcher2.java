// Stand-in for the lambda of Firebase Crashlytics' CrashlyticsNativeComponentDeferredProxy constructor
// (a Deferred.DeferredHandler), which the registry here does not serve, under the name
// app.crashlytics.DeferredCrashlytics uses: once the native component is available, it becomes the
// proxy's delegate.
package app.callbacks;

import app.crashlytics.CrashlyticsDelegate;
import app.crashlytics.DeferredCrashlytics;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

public final class TaskDispatcher2 implements Deferred.DeferredHandler<CrashlyticsDelegate> {
    private final DeferredCrashlytics proxy;

    public TaskDispatcher2(DeferredCrashlytics proxy) {
        this.proxy = proxy;
    }

    @Override
    public void handle(Provider<CrashlyticsDelegate> provider) {
        proxy.delegate.set(provider.get());
    }
}
