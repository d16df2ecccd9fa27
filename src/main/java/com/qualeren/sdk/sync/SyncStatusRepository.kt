/*
 * Builds a SyncStatus snapshot. For each sync type it takes the last sync time from that type's
 * stored preference and the row count of its table. At construction it registers a preference
 * listener. Any change to a key that is some SyncType's syncKey makes it recompute the whole
 * status through asyncWithCallback and post it to statusData. finalize unregisters the listener.
 */
package com.qualeren.sdk.sync

import com.qualeren.sdk.SyncData
import com.qualeren.sdk.SyncStatus
import com.qualeren.sdk.internal.asyncWithCallback
import com.qualeren.sdk.internal.framework.data.Preferences
import com.qualeren.sdk.internal.framework.data.SyncType
import com.qualeren.sdk.internal.framework.database.ProductDatabaseHolder
import coroutines.ResultSubject

/** Repositary class to provide synchronisation status data */
internal class SyncStatusRepository(
    private val preferences: Preferences,
    private val proxy: ProductDatabaseHolder,
) {
    /** For internal use */
    internal val statusData = ResultSubject<SyncStatus>()

    /**
     * Kept in a field so the same instance added in init can be removed in finalize.
     */
    private val preferenceListener =
        object : Preferences.PreferenceChangeListener {
            override fun onPreferenceChanged(key: String) {
                // Keys that belong to no sync type are ignored. A single match refreshes every
                // type, not just the one whose key changed.
                if (SyncType.values().any { it.syncKey == key }) {
                    // refresh the status of all sync types
                    asyncWithCallback({ statusData.postValue(getSyncStatus()) }, null)
                }
            }
        }

    /**
     * Registered at construction, so preference changes are observed from then on.
     */
    init {
        preferences.listeners.add(preferenceListener)
    }

    /** Current sync status of every sync type */
    fun getSyncStatus(): SyncStatus {
        // synced falls back to 0 when the type has no stored preference or no time.
        fun syncDataFor(syncType: SyncType): SyncData {
            // Looked up by the same syncKey the listener compares against.
            val preference = preferences.getSyncPreference(syncType.syncKey)
            return SyncData(
                synced = preference?.syncUtcTime ?: 0L,
                items =
                    proxy.database.let { database ->
                        when (syncType) {
                            // The when is an expression over SyncType, so it must be exhaustive. A
                            // new SyncType will not compile until it gets a branch here.
                            SyncType.PRODUCTS -> database.productDao().count()
                            SyncType.BRANDS -> database.brandDao().count()
                            SyncType.PRODUCTS_KEYWORDS -> database.productSearchDao().count()
                            SyncType.ADVERTS -> database.advertDao().count()
                            SyncType.BRANDS_KEYWORDS -> database.brandSearchDao().count()
                            SyncType.QUICK_LINKS -> database.quickLinkDao().count()
                            SyncType.BANNERS -> database.bannerDao().count()
                            SyncType.KEYBOARD_THEMES -> database.keyboardThemeDao().count()
                            SyncType.FILTER_WORDS -> database.filterWordDao().count()
                            SyncType.VIBES -> database.vibeDao().count()
                            SyncType.TRIGGERS -> database.triggerDao().count()
                            SyncType.SUGGESTIONS -> database.suggestionDao().count()
                            // config has no data as such
                            SyncType.CONFIG -> 0
                        }
                    },
            )
        }

        // Each field makes its own call, so one snapshot runs twelve count queries plus one config
        // lookup that counts nothing.
        return SyncStatus(
            adverts = syncDataFor(SyncType.ADVERTS),
            banners = syncDataFor(SyncType.BANNERS),
            brands = syncDataFor(SyncType.BRANDS),
            brandsKeywords = syncDataFor(SyncType.BRANDS_KEYWORDS),
            clientConfig = syncDataFor(SyncType.CONFIG),
            filterWords = syncDataFor(SyncType.FILTER_WORDS),
            keyboardThemes = syncDataFor(SyncType.KEYBOARD_THEMES),
            products = syncDataFor(SyncType.PRODUCTS),
            productsKeywords = syncDataFor(SyncType.PRODUCTS_KEYWORDS),
            quickLinks = syncDataFor(SyncType.QUICK_LINKS),
            triggers = syncDataFor(SyncType.TRIGGERS),
            suggestions = syncDataFor(SyncType.SUGGESTIONS),
            vibes = syncDataFor(SyncType.VIBES),
        )
    }

    /**
     * Removes the same listener instance added in init.
     */
    protected fun finalize() {
        preferences.listeners.remove(preferenceListener)
    }
}
