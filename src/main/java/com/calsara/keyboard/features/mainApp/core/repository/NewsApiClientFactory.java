/*
 * Builds NewsApiClient.ClientFactory instances from three injected providers. Every get() asks
 * each provider for one value, first the interceptor, then the dispatcher, then the config, and
 * passes all three to the constructor.
 */
package com.calsara.keyboard.features.mainApp.core.repository;

import app.keyboard.ui.MochaCampaignId;

import javax.inject.Provider;

import http.Dispatcher;

import app.keyboard.support.NetworkConnectivityInterceptor;

/**
 * Provider that builds a new NewsApiClient.ClientFactory on every get(); it holds no instance
 * of its own and caches nothing.
 */
public final class NewsApiClientFactory implements javax.inject.Provider {
    public final Provider<NetworkConnectivityInterceptor> httpClientProvider;
    public final Provider<Dispatcher> dispatcherProvider;
    public final Provider<MochaCampaignId> configProvider;

    public NewsApiClientFactory(Provider<NetworkConnectivityInterceptor> httpClientProvider, Provider<Dispatcher> dispatcherProvider, Provider<MochaCampaignId> configProvider) {
        this.httpClientProvider = httpClientProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.configProvider = configProvider;
    }

    @Override
    public Object get() {
        NetworkConnectivityInterceptor httpClient = this.httpClientProvider.get();
        Dispatcher dispatcher = this.dispatcherProvider.get();
        MochaCampaignId config = this.configProvider.get();
        return new NewsApiClient.ClientFactory(httpClient, dispatcher, config);
    }
}
