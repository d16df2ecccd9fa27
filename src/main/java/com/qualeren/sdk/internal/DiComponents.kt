package com.qualeren.sdk.internal

import com.qualeren.sdk.analytics.di.MochaAnalyticsSdkFactory
import com.qualeren.sdk.content.di.ContentSdkModule
import com.qualeren.sdk.events.di.EventsComponent
import com.qualeren.sdk.internal.di.component.SdkComponent
import com.qualeren.sdk.internal.framework.database.di.DatabaseGraph
import com.qualeren.sdk.internal.framework.di.ServiceMarker
import com.qualeren.sdk.products.di.ProductsComponent
import com.qualeren.sdk.search.internal.di.SearchComponent
import com.qualeren.sdk.shop.di.ShopComponent
import com.qualeren.sdk.sync.di.SyncComponent
import com.qualeren.sdk.wallet.di.WalletComponent

/**
 * Process-wide holders for each module's graph; every field is null until assigned, so readers
 * must null-check.
 */
internal object DiComponents {
    /**
     * These fields are plain vars with no synchronisation, so writes from one thread are not
     * guaranteed visible on another.
     */
    @JvmField var appComponent: SdkComponent? = null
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
}
