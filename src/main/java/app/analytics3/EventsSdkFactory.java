/*
 * Resolves each of the events SDK's collaborators from its provider only when get runs, not when
 * the factory is constructed, and passes them to the SDK constructor.
 */
package app.analytics3;

import android.content.Context;

import com.qualeren.sdk.events.MochaEventsSdk;
import com.qualeren.sdk.events.internal.data.EventDataStore;
import com.qualeren.sdk.events.internal.data.EventsProxy;
import com.qualeren.sdk.internal.framework.data.ClientConfigRepository;
import com.qualeren.sdk.internal.framework.data.Preferences;
import com.qualeren.sdk.internal.framework.workers.WorkManagerProvider;

import javax.inject.Provider;

/**
 * Builds the SDK's events facade from the events graph's six providers; kind 3 is the events SDK,
 * the one product the graph asks of it. Every get() returns a new instance.
 */
public final class EventsSdkFactory implements Provider {
    /**
     * The providers are raw, so get casts each result; a provider bound to another type fails
     * there with a ClassCastException.
     */
    private final Provider contextProvider;
    private final Provider preferencesProvider;
    private final Provider clientConfigProvider;
    private final Provider proxyProvider;
    private final Provider storeProvider;
    private final Provider workerProvider;
    private final int kind;

    public EventsSdkFactory(Provider contextProvider, Provider preferencesProvider, Provider clientConfigProvider,
            Provider proxyProvider, Provider storeProvider, Provider workerProvider, int kind) {
        this.contextProvider = contextProvider;
        this.preferencesProvider = preferencesProvider;
        this.clientConfigProvider = clientConfigProvider;
        this.proxyProvider = proxyProvider;
        this.storeProvider = storeProvider;
        this.workerProvider = workerProvider;
        this.kind = kind;
    }

    @Override
    public Object get() {
        // Any kind but 3 throws an AssertionError carrying that kind, so a miswired graph fails on
        // first use rather than returning a wrong object.
        if (kind != 3) throw new AssertionError(kind);
        // Arguments go to the SDK constructor in this order: context, preferences, client config,
        // proxy, data store, worker provider.
        return new MochaEventsSdk((Context) contextProvider.get(), (Preferences) preferencesProvider.get(),
                (ClientConfigRepository) clientConfigProvider.get(), (EventsProxy) proxyProvider.get(),
                (EventDataStore) storeProvider.get(), (WorkManagerProvider) workerProvider.get());
    }
}
