package com.qualeren.sdk

import android.content.Context
import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import apimodule.ApiModule
import app.events.EventsModule
import appcontext.ApplicationContextHolder
import com.qualeren.sdk.analytics.MochaAnalyticsSdk
import com.qualeren.sdk.analytics.di.MochaAnalyticsSdkFactory
import com.qualeren.sdk.content.di.ContentSdkModule
import com.qualeren.sdk.events.di.EventsComponent
import com.qualeren.sdk.internal.ConversationConfig
import com.qualeren.sdk.internal.DiComponents
import com.qualeren.sdk.internal.InitialEventsTracker
import com.qualeren.sdk.internal.LocalDateTimeJsonAdapter
import com.qualeren.sdk.internal.MochaSdkInternal
import com.qualeren.sdk.internal.di.component.RepositoryComponent
import com.qualeren.sdk.internal.di.module.RepositoryModule
import com.qualeren.sdk.internal.framework.api.ApiBaseUrls
import com.qualeren.sdk.internal.framework.api.response.ApiClientConfig
import com.qualeren.sdk.internal.framework.api.response.ApiImplementationConfigAdapter
import com.qualeren.sdk.internal.framework.api.response.ApiTriggerConditionContextContextAdapter
import com.qualeren.sdk.internal.framework.api.response.ResponseAdapterFactory
import com.qualeren.sdk.internal.framework.data.LocaleChangeMonitor
import com.qualeren.sdk.internal.framework.database.DatabaseConverters
import com.qualeren.sdk.internal.framework.database.di.DatabaseModule
import com.qualeren.sdk.internal.framework.di.AppModule
import com.qualeren.sdk.search.internal.di.SearchComponent
import com.qualeren.sdk.products.di.ProductsComponent
import com.qualeren.sdk.products.di.ProductsRouteHolder
import com.qualeren.sdk.shop.MochaShopSdk
import com.qualeren.sdk.wallet.di.WalletComponent
import com.qualeren.sdk.shop.di.ShopComponent
import com.qualeren.sdk.sync.di.SyncComponent
import com.squareup.moshi.Moshi
import g.ExperimentConfig

/**
 * The entry point of the SDK: [start] builds its graphs, and the other members hand out its
 * parts. Each part reads the graphs when it is handed out, so it works only after [start].
 */
@Keep
object MochaSdk {

    /**
     * Builds the database, framework, repository, sync, events, content, analytics, search and shop
     * graphs into DiComponents, loads the client config, then starts the sync machinery and the
     * initial and periodic event tracking.
     */
    @JvmStatic
    fun start(application: Context, config: MochaSdkConfig) {
        val context = application.applicationContext
        val moshi = Moshi.Builder()
            .add(ResponseAdapterFactory.INSTANCE)
            .add(LocalDateTimeJsonAdapter())
            .add(ApiTriggerConditionContextContextAdapter())
            .add(ApiClientConfig.ApiImplementationConfig::class.java, ApiImplementationConfigAdapter())
            .build()
        // The trigger conditions are stored as JSON through this Moshi.
        DatabaseConverters.moshi = moshi

        val database = DatabaseModule(context, context.getDatabasePath("mocha.db").path, null)
        DiComponents.databaseComponent = database
        val apiBaseUrls = ApiBaseUrls()
        val framework = AppModule(
            ApplicationContextHolder(),
            context,
            moshi,
            config.campaignId,
            config.installVariant.orEmpty(),
            apiBaseUrls,
            database.database(),
        )
        DiComponents.frameworkComponent = framework
        val repositories = RepositoryComponent(RepositoryModule(), context, ConversationConfig())
        DiComponents.appComponent = repositories

        val preferences = framework.preferences()
        // Building the repository loads the stored client config.
        val clientConfigRepository = framework.clientConfigRepository()
        val userAgent = framework.agentProvider.get()
        val workers = framework.workersProvider.get()
        val dataStore = framework.dataHolderProvider.get()
        DiComponents.syncComponent = SyncComponent(
            ApiModule(),
            context,
            moshi,
            database.database(),
            clientConfigRepository,
            LocaleChangeMonitor(context, preferences),
            preferences,
            apiBaseUrls,
            workers,
            dataStore,
            userAgent,
            framework.quickLinksProvider.get(),
            config.installVariant.orEmpty(),
        )
        val events = EventsComponent(
            EventsModule(), context, moshi, apiBaseUrls, preferences, clientConfigRepository, workers, userAgent,
        )
        DiComponents.eventsComponent = events
        DiComponents.contentComponent = ContentSdkModule(dataStore)
        DiComponents.analyticsComponent = MochaAnalyticsSdkFactory(
            framework.routerProvider.get(),
            framework.brandClickRouteProvider.get(),
            framework.productClickRoute(),
            framework.quickLinkClickRouteProvider.get(),
            framework.suggestionClickRouteProvider.get(),
        )
        DiComponents.searchComponent = SearchComponent(ExperimentConfig(config.installVariant), context)
        DiComponents.shopComponent = ShopComponent(preferences, framework.productClickRoute())
        DiComponents.productsComponent = ProductsComponent(ProductsRouteHolder(framework.productClickRoute()))
        DiComponents.walletComponent = WalletComponent(preferences, moshi, apiBaseUrls.walletBaseUrl)

        sdk = MochaSdkInternal(config).apply {
            monetisationRepository = repositories.monetisationRepository.get()
            locationRepository = repositories.locationRepository.get()
        }
        // The QA dump receiver registers itself when the repository is built.
        repositories.qaRepository.get()
        // The search pipeline subscribes on the main thread when its repository is built; built here,
        // it is subscribed before the first search, which it would otherwise drop.
        repositories.searchRepository.get()
        // The sync repository watches locale changes, the force-sync broadcast and the sync work.
        DiComponents.sync.syncJobProvider.get()
        InitialEventsTracker(events.getSdk())()
    }

    /** The SDK state that start built; null before start. */
    private var sdk: MochaSdkInternal? = null

    @JvmStatic
    fun Search(): MochaSdkSearch = MochaSdkSearch()

    @JvmStatic
    fun QuickLinks(): MochaSdkQuickLinks = MochaSdkQuickLinks.create()

    @JvmStatic
    fun Vibes(): MochaSdkVibes = MochaSdkVibes()

    @JvmStatic
    fun Banners(): MochaSdkBanners = MochaSdkBanners.create()

    @JvmStatic
    fun KeyboardThemes(): MochaSdkKeyboardThemes = MochaSdkKeyboardThemes.create()

    @JvmStatic
    fun Properties(): MochaSdkProperties = MochaSdkProperties.create()

    @JvmStatic
    fun Analytics(): MochaAnalyticsSdk = DiComponents.analyticsComponent!!.sdkProvider.get()

    @JvmStatic
    fun Shop(): MochaShopSdk = DiComponents.shopComponent!!.shopSdkProvider.get()

    /** The sync status of every data type, posted again whenever a sync of one finishes. */
    @JvmStatic
    fun syncStatusLiveData(): LiveData<SyncStatus> = DiComponents.sync.getSyncRunner().statusData

    /**
     * Decides what a click on a quick link does; null leaves the SDK's own handling.
     */
    @JvmStatic
    var quickLinksController: QuickLinksController?
        get() = QuickLinks().quickLinksController
        set(controller) {
            QuickLinks().quickLinksController = controller
        }
}
