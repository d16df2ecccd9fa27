/*
 * Assembles the events SDK's object graph from values handed in by the caller. The constructor
 * first wraps the plain inputs (context, Moshi, preferences, client config) in instance providers,
 * then layers factories on them: a database builder made from the context feeds
 * eventStoreProvider, Moshi with client config and preferences feeds eventTrackerProvider, and
 * both together with the worker factory feed the SDK provider. Base URLs, Moshi and the user agent
 * separately feed a network service provider. Each composed provider is wrapped in DoubleCheck, so
 * its object is built on first use and shared afterwards.
 */
package com.qualeren.sdk.events.di;

import android.content.Context;

import app.activation.ContextProvider;
import app.activation.SwitchingProvider;
import app.analytics3.EventsSdkFactory;
import app.events.EventsModule;

import com.qualeren.sdk.events.MochaEventsSdk;
import com.qualeren.sdk.events.internal.data.EventDataStore;
import com.qualeren.sdk.events.internal.data.EventsProxy;
import com.qualeren.sdk.events.internal.track.TrackApi;
import com.qualeren.sdk.internal.framework.api.ApiBaseUrls;
import com.qualeren.sdk.internal.framework.data.ClientConfigRepository;
import com.qualeren.sdk.internal.framework.data.Preferences;
import com.qualeren.sdk.internal.framework.workers.WorkManagerProvider;
import com.squareup.moshi.Moshi;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import providers.InstanceProvider;
import providers.MemoizedProvider;

import javax.inject.Provider;

/**
 * Builds the providers of the events SDK.
 */
public final class EventsComponent {

    public Provider<MochaEventsSdk> eventsSdkProvider;
    public final Moshi moshi;
    public Provider<Moshi> moshiProvider;
    public Provider<Context> contextProvider;
    public Provider<Preferences> apiConfigProvider;
    public Provider<EventDataStore> eventTrackerProvider;
    public Provider<ClientConfigRepository> networkProvider;
    public Provider<EventsProxy> eventStoreProvider;
    /**
     * Yields the TrackApi client that ServiceProviderFactory builds against the events base URL.
     */
    public Provider<TrackApi> walletServiceProvider;
    public Provider<ApiBaseUrls> apiBaseUrlsProvider;
    public final WorkManagerProvider workerFactory;

    public EventsComponent(
            EventsModule eventsModule,
            Context context,
            Moshi moshi,
            ApiBaseUrls apiBaseUrls,
            Preferences preferences,
            ClientConfigRepository clientConfigRepository,
            WorkManagerProvider workerFactory,
            String userAgent
    ) {
        this.workerFactory = workerFactory;
        this.moshi = moshi;
        // These instance providers must exist before the composed providers further down capture
        // them; moving those constructions above here would hand the factories null references.
        this.moshiProvider = new InstanceProvider<>(moshi);
        contextProvider = new InstanceProvider<>(context);
        apiConfigProvider = new InstanceProvider<>(preferences);
        networkProvider = new InstanceProvider<>(clientConfigRepository);
        // The EventsModule overload selects kind 0 in EventsProviderFactory, the branch that
        // returns a new EventsDatabaseBuilder from the context.
        eventStoreProvider = DoubleCheck.provider(
                new ContextProvider(
                        new MemoizedProvider<>(new EventsProviderFactory(eventsModule, contextProvider)),
                        10));
        eventTrackerProvider = DoubleCheck.provider(
                new SwitchingProvider(
                        (javax.inject.Provider) moshiProvider,
                        (javax.inject.Provider) networkProvider,
                        new ContextProvider((javax.inject.Provider) apiConfigProvider, 9),
                        8));

        // Built after the two composed providers above because it captures both; DoubleCheck makes
        // getSdk return the same SDK on every call.
        eventsSdkProvider = DoubleCheck.provider(
                new EventsSdkFactory(
                        contextProvider,
                        apiConfigProvider,
                        networkProvider,
                        eventStoreProvider,
                        eventTrackerProvider,
                        InstanceFactory.create(workerFactory),
                        3));
        // Assigned before walletServiceProvider, which captures this provider when it is
        // constructed.
        apiBaseUrlsProvider = InstanceFactory.create(apiBaseUrls);
        // The EventsModule overload selects kind 0 in ServiceProviderFactory, so this provider
        // builds one TrackApi against the events base URL carrying the given user agent.
        walletServiceProvider = DoubleCheck.provider(
                new ServiceProviderFactory(
                        eventsModule,
                        apiBaseUrlsProvider,
                        moshiProvider,
                        InstanceFactory.create(userAgent)));
    }

    /**
     * The first call builds the whole chain behind the SDK; later calls return the cached
     * instance.
     */
    public MochaEventsSdk getSdk() {
        return eventsSdkProvider.get();
    }
}
