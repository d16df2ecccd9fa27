package com.calsara.keyboard.features.mainApp.core.repository;

import config.Config;

import javax.inject.Provider;

import dispatch.Dispatcher;

import app.keyboard.support.NetworkConnectivityInterceptor;

/**
 * Provider that builds a new NewsApiClient.NewsApiClientImpl on every get(); it holds no instance
 * of its own and caches nothing.
 */
public final class NewsApiClientFactory implements Provider {
    public final Provider<NetworkConnectivityInterceptor> httpClientProvider;
    public final Provider<Dispatcher> dispatcherProvider;
    public final Provider<Config> configProvider;

    public NewsApiClientFactory(Provider<NetworkConnectivityInterceptor> httpClientProvider, Provider<Dispatcher> dispatcherProvider, Provider<Config> configProvider) {
        this.httpClientProvider = httpClientProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.configProvider = configProvider;
    }

    @Override
    public Object get() {
        NetworkConnectivityInterceptor httpClient = this.httpClientProvider.get();
        Dispatcher dispatcher = this.dispatcherProvider.get();
        Config config = this.configProvider.get();
        return new NewsApiClient.NewsApiClientImpl(httpClient, dispatcher, config);
    }
}
