/*
 * Keeps the SDK's dependency graphs in process-wide mutable fields that start null, and offers
 * checked getters over them. A getter null-checks or casts its field and, when the field is unset,
 * throws through notStarted, so every getter and helper here works only after the matching field
 * has been assigned. The helper functions build on the getters and add further casts or provider
 * lookups.
 */
package com.qualeren.sdk.internal

import com.qualeren.sdk.MochaSdkException
import com.qualeren.sdk.analytics.di.MochaAnalyticsSdkFactory
import com.qualeren.sdk.content.di.ContentSdkModule
import com.qualeren.sdk.events.di.EventsComponent
import com.qualeren.sdk.internal.di.component.SdkComponent
import com.qualeren.sdk.internal.framework.data.DataStore
import com.qualeren.sdk.internal.framework.database.ProductDatabaseHolder
import com.qualeren.sdk.internal.framework.database.di.DatabaseGraph
import com.qualeren.sdk.internal.framework.di.AppModule
import com.qualeren.sdk.internal.framework.di.FrameworkGraph
import com.qualeren.sdk.internal.framework.di.ServiceMarker
import com.qualeren.sdk.internal.framework.ime.KeyboardContextTracker
import com.qualeren.sdk.products.di.ProductsComponent
import com.qualeren.sdk.search.internal.di.SearchComponent
import com.qualeren.sdk.shop.di.ShopComponent
import com.qualeren.sdk.sync.di.SyncComponent
import com.qualeren.sdk.wallet.di.WalletComponent
import com.squareup.moshi.Moshi

internal object DiComponents {
    @JvmField var appComponent: SdkComponent? = null
    /**
     * Typed as ServiceMarker, so the framework getter below succeeds only when the stored object
     * is also a FrameworkGraph; any other object throws like null.
     */
    @JvmField var frameworkComponent: ServiceMarker? = null
    @JvmField var databaseComponent: DatabaseGraph? = null
    @JvmField var analyticsComponent: MochaAnalyticsSdkFactory? = null
    @JvmField var contentComponent: ContentSdkModule? = null
    @JvmField var eventsComponent: EventsComponent? = null
    @JvmField var productsComponent: ProductsComponent? = null
    @JvmField var searchComponent: SearchComponent? = null
    @JvmField var shopComponent: ShopComponent? = null
    @JvmField var syncComponent: SyncComponent? = null
    @JvmField var walletComponent: WalletComponent? = null

    /*
     * The graphs that MochaSdk.start has set, for readers that need them; each throws
     * MochaSdkException while its field is still null.
     */
    val framework: FrameworkGraph get() = frameworkComponent as? FrameworkGraph ?: notStarted()
    val database: DatabaseGraph get() = databaseComponent ?: notStarted()
    val sync: SyncComponent get() = syncComponent ?: notStarted()
    val events: EventsComponent get() = eventsComponent ?: notStarted()
    val searchWidget: SearchComponent get() = searchComponent ?: notStarted()

    /**
     * Needs the framework graph to be an AppModule as well; any other FrameworkGraph fails this
     * hard cast with ClassCastException rather than MochaSdkException. Each call goes to the
     * provider.
     */
    fun ime(): KeyboardContextTracker = (framework as AppModule).keyboardContextTrackerProvider.get()
    fun client(): DataStore = (framework as AppModule).dataStoreProvider.get()
    /**
     * Throws through the database getter while databaseComponent is unset.
     */
    fun dataSource(): ProductDatabaseHolder = database.database()
    fun moshi(): Moshi = framework.moshi()

    /**
     * Returns Nothing, so each elvis branch above type-checks as its getter's graph type.
     */
    private fun notStarted(): Nothing = throw MochaSdkException("MochaSdk.start has not run")
}
