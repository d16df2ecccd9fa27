/*
 * Builds the provider chain for MochaAnalyticsSdk from five route objects handed in at
 * construction. Each route is wrapped in a vf.c_2, and the five wrappers go, in constructor order,
 * into an IndexedProviderFactory along with the number 4. The result becomes sdkProvider, wrapped
 * in vf.b_2 when it is not one already.
 */
package com.qualeren.sdk.analytics.di;

import com.qualeren.sdk.analytics.MochaAnalyticsSdk;
import com.qualeren.sdk.internal.framework.route.BrandClickRoute;
import com.qualeren.sdk.internal.framework.route.ProductClickRoute;
import com.qualeren.sdk.internal.framework.route.QuickLinkClickRoute;
import com.qualeren.sdk.internal.framework.route.SuggestionClickRoute;
import com.qualeren.sdk.internal.framework.route.ThrottledSignal;

import app.wallpapers.IndexedProviderFactory;

import javax.inject.Provider;

import vf.b_2;

public final class MochaAnalyticsSdkFactory {

    public Provider<ThrottledSignal> routeProvider;
    public Provider<BrandClickRoute> configProvider;
    public Provider<ProductClickRoute> interceptorProvider;
    public Provider<QuickLinkClickRoute> dispatcherProvider;
    public Provider<MochaAnalyticsSdk> sdkProvider;

    public MochaAnalyticsSdkFactory(ThrottledSignal argThrottledSignal, BrandClickRoute argBrandClickRoute, ProductClickRoute argProductClickRoute, QuickLinkClickRoute argQuickLinkClickRoute, SuggestionClickRoute argSuggestionClickRoute) {
        routeProvider = new vf.c_2<>(argThrottledSignal);
        configProvider = new vf.c_2<>(argBrandClickRoute);
        interceptorProvider = new vf.c_2<>(argProductClickRoute);
        dispatcherProvider = new vf.c_2<>(argQuickLinkClickRoute);
        // The suggestion route's wrapper is passed inline and kept in no field, unlike the other
        // four, which stay reachable through the public fields.
        Provider provider = new IndexedProviderFactory(routeProvider, configProvider, interceptorProvider, dispatcherProvider, new vf.c_2<>(argSuggestionClickRoute), 4);
        Object uninitialized = b_2.c;
        // Wrap in a caching provider unless it already is one
        sdkProvider = !(provider instanceof b_2) ? new b_2<>(provider) : provider;
    }
}
