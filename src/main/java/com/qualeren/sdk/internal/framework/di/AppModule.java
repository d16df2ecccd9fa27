/*
 * Builds the framework bindings from constructor arguments. Plain arguments (the Moshi instance,
 * context, base URL, database holder and ApiBaseUrls object) become fixed InstanceProviders. Every
 * other binding is a factory given the providers it depends on and, except for linksProvider,
 * wrapped in cached. Each factory captures provider fields when it is constructed, so the
 * assignments must stay in dependency order: preferences before token, token before the config
 * repository, navigator and analytics before the click routes. The accessors at the end read from
 * these providers.
 */
package com.qualeren.sdk.internal.framework.di;

import android.content.Context;

import appcontext.ApplicationContextHolder;

import app.activation.ContextProvider;
import app.activation.SwitchingProvider;
import app.di.ModuleProvider;
import app.home.ProviderFactory;
import app.provider.ServiceFactory;

import bindings.UnaryProvider;

import com.qualeren.sdk.QuickLink;
import com.qualeren.sdk.internal.di.module.ServiceProvider;
import com.qualeren.sdk.internal.framework.analytics.Analytics;
import com.qualeren.sdk.internal.framework.analytics.AnalyticsEvents;
import com.qualeren.sdk.internal.framework.analytics.AnalyticsProvider;
import com.qualeren.sdk.internal.framework.api.ApiBaseUrls;
import com.qualeren.sdk.internal.framework.data.ClientConfigRepository;
import com.qualeren.sdk.internal.framework.data.DataProviderFactory;
import com.qualeren.sdk.internal.framework.data.DataStore;
import com.qualeren.sdk.internal.framework.data.FrameworkDataStore;
import com.qualeren.sdk.internal.framework.data.Preferences;
import com.qualeren.sdk.internal.framework.data.PreferenceStorage;
import com.qualeren.sdk.internal.framework.database.ProductDatabaseHolder;
import com.qualeren.sdk.internal.framework.database.sql.SqlQueryGenerator;
import com.qualeren.sdk.internal.framework.database.sql.SqlSessionProvider;
import com.qualeren.sdk.internal.framework.ime.ImeContextFactory;
import com.qualeren.sdk.internal.framework.ime.KeyboardContextTracker;
import com.qualeren.sdk.internal.framework.links.MochaLinkFactory;
import com.qualeren.sdk.internal.framework.links.SignedLinkBuilder;
import com.qualeren.sdk.internal.framework.ml.ProxyHolder;
import com.qualeren.sdk.internal.framework.route.BrandClickRoute;
import com.qualeren.sdk.internal.framework.route.Navigator;
import com.qualeren.sdk.internal.framework.route.ProductClickRoute;
import com.qualeren.sdk.internal.framework.route.QuickLinkClickRoute;
import com.qualeren.sdk.internal.framework.route.RouteFactory;
import com.qualeren.sdk.internal.framework.route.SuggestionClickRoute;
import com.qualeren.sdk.internal.framework.route.ThrottledSignal;
import com.qualeren.sdk.internal.framework.security.RsaSigner;
import com.qualeren.sdk.internal.framework.security.SecurityFactory;
import com.qualeren.sdk.internal.framework.security.SignerHolder;
import com.qualeren.sdk.internal.framework.triggers.ConditionChecker;
import com.qualeren.sdk.internal.framework.workers.WorkManagerProvider;
import com.qualeren.sdk.internal.repository.search.SearchDataSource;
import com.qualeren.sdk.internal.repository.search.SearchLinkSource;
import com.squareup.moshi.Moshi;

import emoji.vibes.SwitchingFactory;

import javax.inject.Provider;

import java.util.List;

import subjects.ResultHolder;

import scope.CachingProvider;
import scope.InstanceProvider;

public final class AppModule implements FrameworkGraph {
    public final Context application;

    public final Moshi moshi;

    public final ApiBaseUrls apiClient;

    public final String configValue;

    public final ProductDatabaseHolder dataSource;

    public Provider<Moshi> moshiProvider;

    public Provider<Context> applicationContextProvider;

    public Provider<Preferences> preferencesProvider;

    public Provider<DataStore> dataStoreProvider;

    public Provider<String> baseUrlProvider;

    public Provider<PreferenceStorage> tokenProvider;

    public Provider<ClientConfigRepository> repositoryProvider;

    public Provider<String> agentProvider;

    public Provider<ResultHolder<List<QuickLink>>> quickLinksProvider;

    public Provider<ProductDatabaseHolder> dataSourceProvider;

    public Provider<MochaLinkFactory> linksProvider;

    public Provider<SearchDataSource> searchDataSourceProvider;

    public Provider<SearchLinkSource> searchLinkSourceProvider;

    public Provider<SqlQueryGenerator> sessionProvider;

    public Provider<KeyboardContextTracker> keyboardContextTrackerProvider;

    public Provider<AnalyticsEvents> eventsProvider;

    public Provider<Analytics> analyticsProvider;

    public Provider<RsaSigner> securityProvider;

    public Provider<ConditionChecker> conditionCheckerProvider;

    public Provider<ProxyHolder> proxyProvider;

    public Provider<Navigator> routeNavigatorProvider;

    public Provider<BrandClickRoute> brandClickRouteProvider;

    public Provider<ProductClickRoute> productClickRouteProvider;

    public Provider<QuickLinkClickRoute> quickLinkClickRouteProvider;

    public Provider<SuggestionClickRoute> suggestionClickRouteProvider;

    public Provider<ThrottledSignal> routerProvider;

    public Provider<WorkManagerProvider> workersProvider;

    public Provider<FrameworkDataStore> dataHolderProvider;

    public Provider<SignerHolder> securityDataSourceProvider;

    public Provider<SignedLinkBuilder> linkBuilderProvider;

    // The numeric argument selects which binding a shared factory creates.
    public AppModule(
        ApplicationContextHolder applicationContextHolder,
        Context application,
        Moshi moshi,
        String baseUrl,
        String configValue,
        ApiBaseUrls apiClient,
        ProductDatabaseHolder dataSource) {
        this.application = application;
        this.moshi = moshi;
        this.apiClient = apiClient;
        this.configValue = configValue;
        this.dataSource = dataSource;
        // Constructor arguments are bound as fixed instances and left unwrapped; they have to
        // exist before any factory below captures them.
        this.moshiProvider = new InstanceProvider<>(moshi);
        this.applicationContextProvider = new InstanceProvider<>(application);
        // Preferences combine the Moshi binding with a cached ServiceProvider over the holder and
        // context, using id 7. The token, repository, link and link-builder bindings all read this
        // provider, so it must be assigned early.
        this.preferencesProvider =
            cached(
                new SwitchingFactory(
                    moshiProvider,
                    cached(
                        new ServiceProvider(
                            applicationContextHolder, applicationContextProvider)),
                    7));
        this.dataStoreProvider =
            cached(
                new ContextProvider((javax.inject.Provider) applicationContextProvider, 11));
        this.baseUrlProvider = new InstanceProvider<>(baseUrl);
        // Needs preferencesProvider already set; the config repository below in turn needs this
        // binding together with the base URL.
        this.tokenProvider =
            cached(
                new ServiceFactory((javax.inject.Provider) applicationContextProvider, (javax.inject.Provider) preferencesProvider, 5));
        this.repositoryProvider =
            cached(
                new SwitchingProvider(
                    (javax.inject.Provider) preferencesProvider, (javax.inject.Provider) baseUrlProvider, (javax.inject.Provider) tokenProvider, 9));
        // Id 1 falls into ContextualProvider's default branch, so this binding yields the user
        // agent string, and a null agent fails with NullPointerException when requested.
        this.agentProvider =
            cached(
                new ContextualProvider(applicationContextHolder, applicationContextProvider, 1));
        this.quickLinksProvider =
            cached(
                new ModuleProvider(
                    applicationContextHolder));
        // The database holder passed in is bound as a fixed instance; the two search bindings,
        // analytics and the proxy binding are all built on top of it.
        this.dataSourceProvider = new InstanceProvider<>(dataSource);
        // Unlike its neighbours this binding is not wrapped in cached; both search bindings below
        // read it.
        this.linksProvider =
            new ContextProvider((javax.inject.Provider) preferencesProvider, 13);
        this.searchDataSourceProvider =
            cached(
                new SwitchingFactory(dataSourceProvider, linksProvider, 10));
        this.searchLinkSourceProvider =
            cached(
                new ServiceFactory((javax.inject.Provider) dataSourceProvider, (javax.inject.Provider) linksProvider, 8));
        // Static holder bindings are shared objects; cached gives this module its own wrapper
        // around each one, leaving the shared provider itself untouched.
        this.sessionProvider =
            cached(SqlSessionProvider.SessionProviderHolder.BINDING);
        this.keyboardContextTrackerProvider =
            cached(ImeContextFactory.Holder.INSTANCE);
        this.eventsProvider =
            cached(AnalyticsProvider.ProviderHolder.instance);
        this.analyticsProvider =
            cached(
                new UnaryProvider(dataSourceProvider, 11));
        this.securityProvider =
            cached(SecurityFactory.Holder.INSTANCE);
        this.conditionCheckerProvider =
            cached(
                new UnaryProvider(applicationContextProvider, 14));
        this.proxyProvider =
            cached(
                new ContextProvider((javax.inject.Provider) dataSourceProvider, 14));
        // Id 0 makes the inner ContextualProvider produce an ActivityIntentLauncher over the
        // application context. That provider is cached and then fed to a UnaryProvider with id 13
        // to form the navigator that all four click routes use.
        this.routeNavigatorProvider =
            cached(
                new UnaryProvider(
                    cached(
                        new ContextualProvider(
                            applicationContextHolder, applicationContextProvider, 0)),
                    13));
        // Brand and quick-link routes share the SwitchingFactory class and the same two inputs and
        // differ only in id 8 versus 9, so swapping these ids swaps the bindings.
        this.brandClickRouteProvider =
            cached(
                new SwitchingFactory(routeNavigatorProvider, analyticsProvider, 8));
        this.productClickRouteProvider =
            cached(
                new ServiceFactory((javax.inject.Provider) routeNavigatorProvider, (javax.inject.Provider) analyticsProvider, 6));
        this.quickLinkClickRouteProvider =
            cached(
                new SwitchingFactory(routeNavigatorProvider, analyticsProvider, 9));
        // This route also depends on the config repository, so it must stay after
        // repositoryProvider's assignment as well as the navigator's.
        this.suggestionClickRouteProvider =
            cached(
                new ServiceFactory((javax.inject.Provider) repositoryProvider, (javax.inject.Provider) routeNavigatorProvider, 7));
        this.routerProvider =
            cached(RouteFactory.Holder.INSTANCE);
        this.workersProvider =
            cached(new ContextProvider((javax.inject.Provider) applicationContextProvider, 16));
        this.dataHolderProvider =
            cached(DataProviderFactory.ProviderHolder.instance);
        // Built on securityProvider, which has to be assigned first; the link builder below
        // consumes this binding.
        this.securityDataSourceProvider = cached(
            new ContextProvider((javax.inject.Provider) securityProvider, 15));
        // Combines the repository, signer holder and preferences bindings with a new
        // fixed-instance binding of apiClient, under id 3.
        this.linkBuilderProvider =
            cached(
                new ProviderFactory(
                    repositoryProvider,
                    securityDataSourceProvider,
                    preferencesProvider,
                    new InstanceProvider<>(apiClient),
                    3));
    }

    // Wraps a binding so its value is created only once, unless it is already wrapped.
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static Provider cached(Provider provider) {
        return !(provider instanceof CachingProvider) ? new CachingProvider(provider) : provider;
    }

    public ClientConfigRepository clientConfigRepository() {
        // Resolves through the cached repository binding, which was given the preferences, base
        // URL and token providers.
        return repositoryProvider.get();
    }

    /**
     * Builds a new MochaLinkFactory on every call from the current preferences value instead of
     * reading linksProvider.
     */
    public final MochaLinkFactory mochaLinkFactory() {
        return new MochaLinkFactory(preferencesProvider.get());
    }

    public Preferences preferences() {
        return preferencesProvider.get();
    }

    /**
     * Returns the constructor argument itself rather than calling moshiProvider.get().
     */
    public Moshi moshi() {
        return moshi;
    }

    /**
     * Returns the cached product route, whose construction draws on the navigator and analytics
     * bindings.
     */
    public ProductClickRoute productClickRoute() {
        return productClickRouteProvider.get();
    }
}
