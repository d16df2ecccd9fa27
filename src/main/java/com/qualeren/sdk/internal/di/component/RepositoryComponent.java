/*
 * Creates one lazy provider per SDK repository. Each is wrapped in Dagger's DoubleCheck, which
 * builds the repository on the first get() and returns that same instance afterwards, with
 * thread-safe initialisation. Most repositories come from two factories that pick the type by an
 * integer index over the shared RepositoryModule. The conversation cache and the QA repository
 * instead receive this constructor's ConversationConfig and Context as fixed-instance providers.
 * Constructing the component creates no repository itself.
 */
package com.qualeren.sdk.internal.di.component;

import android.content.Context;

import com.qualeren.sdk.events.di.EventsProviderFactory;
import com.qualeren.sdk.internal.ConversationConfig;
import com.qualeren.sdk.internal.di.module.CoreRepositoryProvider;
import com.qualeren.sdk.internal.di.module.FeatureRepositoryProvider;
import com.qualeren.sdk.internal.di.module.RepositoryModule;
import com.qualeren.sdk.internal.di.module.ServiceProvider;
import com.qualeren.sdk.internal.repository.adverts.AdvertsRepository;
import com.qualeren.sdk.internal.repository.banners.BannersRepository;
import com.qualeren.sdk.internal.repository.clientconfig.ClientConfigRepository;
import com.qualeren.sdk.internal.repository.conversations.ConversationCache;
import com.qualeren.sdk.internal.repository.ime.KeyboardContextResolver;
import com.qualeren.sdk.internal.repository.keyboardthemes.KeyboardThemeRepository;
import com.qualeren.sdk.internal.repository.location.LocationRepository;
import com.qualeren.sdk.internal.repository.monetisation.MonetisationRepository;
import com.qualeren.sdk.internal.repository.qa.QaRepository;
import com.qualeren.sdk.internal.repository.quicklinks.QuickLinksRepository;
import com.qualeren.sdk.internal.repository.search.SearchRepository;
import com.qualeren.sdk.internal.repository.vibes.VibesRepository;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

public final class RepositoryComponent implements SdkComponent {
    public Provider<ClientConfigRepository> clientConfigRepository;
    public Provider<ConversationCache> conversationsRepository;
    public Provider<KeyboardContextResolver> imeRepository;
    public Provider<KeyboardThemeRepository> keyboardThemesRepository;
    public Provider<LocationRepository> locationRepository;
    public Provider<MonetisationRepository> monetisationRepository;
    public Provider<QaRepository> qaRepository;
    public Provider<SearchRepository> searchRepository;
    public Provider<VibesRepository> vibesRepository;
    public Provider<BannersRepository> bannersRepository;
    public Provider<QuickLinksRepository> quickLinksRepository;
    public Provider<AdvertsRepository> advertsRepository;

    public RepositoryComponent(RepositoryModule module, Context context, ConversationConfig conversationConfig) {
        // The index selects the type inside the factory. For CoreRepositoryProvider, 0 is adverts,
        // 1 client config, 2 keyboard themes, 3 monetisation and 4 search. For
        // FeatureRepositoryProvider, 0 is banners, 1 keyboard context, 2 location, 3 quick links
        // and 4 vibes. The factories are raw Providers, so the compiler cannot check that an index
        // matches the field's type: a mismatch only shows as a ClassCastException when a caller
        // uses the result.
        this.monetisationRepository = DoubleCheck.provider(new CoreRepositoryProvider(module, 3));
        this.locationRepository = DoubleCheck.provider(new FeatureRepositoryProvider(module, 2));
        this.searchRepository = DoubleCheck.provider(new CoreRepositoryProvider(module, 4));
        this.imeRepository = DoubleCheck.provider(new FeatureRepositoryProvider(module, 1));
        // A ServiceProvider built from a RepositoryModule always takes its id 0 branch. That
        // branch reads the config from this fixed-instance provider and builds a ConversationCache
        // from it.
        this.conversationsRepository = DoubleCheck.provider(new ServiceProvider(module, InstanceFactory.create(conversationConfig)));
        this.clientConfigRepository = DoubleCheck.provider(new CoreRepositoryProvider(module, 1));
        this.vibesRepository = DoubleCheck.provider(new FeatureRepositoryProvider(module, 4));
        this.keyboardThemesRepository = DoubleCheck.provider(new CoreRepositoryProvider(module, 2));
        this.bannersRepository = DoubleCheck.provider(new FeatureRepositoryProvider(module, 0));
        this.quickLinksRepository = DoubleCheck.provider(new FeatureRepositoryProvider(module, 3));
        // The QA repository's factory receives the application Context as a provider that returns
        // that same object on every get().
        this.qaRepository = DoubleCheck.provider(new EventsProviderFactory(module, InstanceFactory.create(context)));
        this.advertsRepository = DoubleCheck.provider(new CoreRepositoryProvider(module, 0));
    }
}
