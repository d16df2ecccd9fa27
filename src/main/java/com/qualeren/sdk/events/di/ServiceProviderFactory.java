/*
 * Creates either a network service or a search widget, depending on which module type chose the
 * constructor. Each constructor records a kind code and the module, and get() switches on that
 * code. The events and default branches share one recipe: a builder takes a base URL, an HTTP
 * client builder gets two 30-second settings and a header interceptor carrying the user agent,
 * converter entries are added, and the built object creates the requested service interface. The
 * experiment branch reuses the three provider slots for a context, widget dependencies and layout
 * sizes, and picks a widget by experiment group.
 */
package com.qualeren.sdk.events.di;

import android.content.Context;

import apimodule.ApiModule;
import app.events.EventsModule;
import g.ExperimentConfig;

import com.qualeren.sdk.events.internal.track.TrackApi;
import com.qualeren.sdk.internal.framework.api.ApiBaseUrls;
import com.qualeren.sdk.internal.framework.api.HeaderInterceptor;
import com.qualeren.sdk.search.internal.AlternativeSearchWidget;
import com.qualeren.sdk.search.internal.DefaultSearchWidget;
import com.qualeren.sdk.search.internal.SearchDependencies;
import com.qualeren.sdk.search.internal.SearchLayoutSizes;
import com.qualeren.sdk.wallet.internal.WalletService;
import com.squareup.moshi.Moshi;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import jk.g_2;

import qi.a0_2;

public final class ServiceProviderFactory implements Provider {
    public final Provider<ApiBaseUrls> baseUrlsProvider;

    public final Provider<Moshi> moshiProvider;

    public final Provider<String> userAgentProvider;

    /**
     * 0 for EventsModule, 1 for ExperimentConfig, 2 for ApiModule; get() handles 2 in its default
     * branch.
     */
    public final int kind;

    /**
     * Read back only by the ExperimentConfig branch, which casts it to reach the group.
     */
    public final Object module;

    public ServiceProviderFactory(ApiModule module, Provider baseUrlsProvider, Provider moshiProvider, Provider userAgentProvider) {
        this.kind = 2;
        this.module = module;
        this.baseUrlsProvider = baseUrlsProvider;
        this.moshiProvider = moshiProvider;
        this.userAgentProvider = userAgentProvider;
    }

    public ServiceProviderFactory(EventsModule module, Provider baseUrlsProvider, Provider moshiProvider, Provider userAgentProvider) {
        this.kind = 0;
        this.module = module;
        this.baseUrlsProvider = baseUrlsProvider;
        this.moshiProvider = moshiProvider;
        this.userAgentProvider = userAgentProvider;
    }

    public ServiceProviderFactory(ExperimentConfig module, Provider baseUrlsProvider, Provider moshiProvider, Provider userAgentProvider) {
        this.kind = 1;
        this.module = module;
        this.baseUrlsProvider = baseUrlsProvider;
        this.moshiProvider = moshiProvider;
        this.userAgentProvider = userAgentProvider;
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 0: {
                // All three providers are read on each call, so a new client and service are built
                // every time unless the caller caches the result, as EventsComponent does.
                ApiBaseUrls baseUrls = this.baseUrlsProvider.get();
                Moshi moshi = this.moshiProvider.get();
                String userAgent = this.userAgentProvider.get();
                ik.z_2.b_2 retrofitBuilder = new ik.z_2.b_2();
                // Besides the requested interface, the events base URL is the only thing that
                // differs from the default branch.
                retrofitBuilder.a(baseUrls.eventsBaseUrl);
                a0_2.a_2 clientBuilder = new a0_2.a_2();
                TimeUnit unit = TimeUnit.SECONDS;
                // Both settings take the same value and unit, so the client gets 30 seconds for
                // each.
                clientBuilder.b(30L, unit);
                clientBuilder.c(30L, unit);
                // The interceptor receives the user agent read above, so every request this client
                // sends passes through it.
                clientBuilder.a(new HeaderInterceptor(userAgent, null));
                retrofitBuilder.b = new a0_2(clientBuilder);
                retrofitBuilder.e.add(g_2.b());
                retrofitBuilder.d.add(new lk.a_2(moshi, false, false, false));
                // The interface class passed here fixes the returned type; a null result fails the
                // check below with the standard non-nullable provider message.
                TrackApi trackApi = retrofitBuilder.b().b(TrackApi.class);
                Objects.requireNonNull(trackApi, "Cannot return null from a non-@Nullable @Provides method");
                return trackApi;
            }
            case 1: {
                ExperimentConfig module = (ExperimentConfig) this.module;
                // For this kind the three providers carry the context, the widget's dependencies and
                // its layout sizes.
                Context context = (Context) (Object) this.baseUrlsProvider.get();
                SearchDependencies viewModel = (SearchDependencies) (Object) this.moshiProvider.get();
                SearchLayoutSizes heightCalculator = (SearchLayoutSizes) (Object) this.userAgentProvider.get();
                // The group string chooses the widget. Example: "test2" or "test3" gives
                // AlternativeSearchWidget, while "control" or "test" gives DefaultSearchWidget.
                String variant = (String) module.group;
                if (variant != null) {
                    switch (variant) {
                        case "control":
                        case "test":
                            return new DefaultSearchWidget(context, viewModel, heightCalculator);
                        case "test2":
                        case "test3":
                            return new AlternativeSearchWidget(context, viewModel, heightCalculator);
                    }
                }
                // Reached for a null group and for any group not listed above, such as "beta", so
                // those also get DefaultSearchWidget.
                return new DefaultSearchWidget(context, viewModel, heightCalculator);
            }
            // Taken for kind 2 and any other code: the same recipe as kind 0, but aimed at the
            // wallet base URL and producing WalletService.
            default: {
                ApiBaseUrls baseUrls = this.baseUrlsProvider.get();
                Moshi moshi = this.moshiProvider.get();
                String userAgent = this.userAgentProvider.get();
                ik.z_2.b_2 retrofitBuilder = new ik.z_2.b_2();
                retrofitBuilder.a(baseUrls.walletBaseUrl);
                a0_2.a_2 clientBuilder = new a0_2.a_2();
                TimeUnit unit = TimeUnit.SECONDS;
                clientBuilder.b(30L, unit);
                clientBuilder.c(30L, unit);
                clientBuilder.a(new HeaderInterceptor(userAgent, null));
                retrofitBuilder.b = new a0_2(clientBuilder);
                retrofitBuilder.e.add(g_2.b());
                retrofitBuilder.d.add(new lk.a_2(moshi, false, false, false));
                WalletService walletService = retrofitBuilder.b().b(WalletService.class);
                Objects.requireNonNull(walletService, "Cannot return null from a non-@Nullable @Provides method");
                return walletService;
            }
        }
    }
}
