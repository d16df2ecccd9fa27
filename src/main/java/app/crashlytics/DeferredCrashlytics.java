/*
 * Stands in for a delegate that may not exist yet. The three queries read the delegate from an
 * atomic reference and answer with a no-op session or false while it is null. The constructor and
 * every logEvent call hand objects to the provider through registerSubscriber, so the provider
 * must also be an EventPublisher or the cast fails.
 */
package app.crashlytics;

import android.util.Log;

import java.util.concurrent.atomic.AtomicReference;

import deferred.DeferredProvider;
import app.callbacks.TaskDispatcher2;
import events.EventPublisher;
import logging.LogEvent;
import payload.LogPayload;

/**
 * A {@link CrashlyticsDelegate} that forwards calls to a delegate once one is available.
 */
public final class DeferredCrashlytics implements CrashlyticsDelegate {
    public static final ComponentHost NO_OP = new NoOpSession();

    /**
     * Starts null; each query copies it to a local once, so the null check and the call use the
     * same value.
     */
    public final AtomicReference<CrashlyticsDelegate> delegate = new AtomicReference<>(null);

    public final DeferredProvider<CrashlyticsDelegate> provider;

    public DeferredCrashlytics(DeferredProvider<CrashlyticsDelegate> subscriber) {
        this.provider = subscriber;
        ((EventPublisher) subscriber).registerSubscriber(new TaskDispatcher2(this));
    }

    @Override
    public void logEvent(String origin, String name, long timestampMillis, LogPayload params) {
        // The event is wrapped in a LogEvent with its arguments unchanged and registered with the
        // provider rather than sent to the delegate.
        Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE);
        ((EventPublisher) provider).registerSubscriber(new LogEvent(origin, name, timestampMillis, params));
    }

    @Override
    public ComponentHost getSession(String crashInfo) {
        // Falls back to a no-op session until a delegate is set.
        CrashlyticsDelegate delegate = this.delegate.get();
        return delegate == null ? NO_OP : delegate.getSession(crashInfo);
    }

    @Override
    public boolean isEnabled() {
        CrashlyticsDelegate delegate = this.delegate.get();

        return delegate != null && delegate.isEnabled();
    }

    @Override
    public boolean hasSession(String sessionId) {
        CrashlyticsDelegate delegate = this.delegate.get();
        return delegate != null && delegate.hasSession(sessionId);
    }

    public static final class NoOpSession implements ComponentHost {
        private NoOpSession() {}

    }
}
