package com.qualeren.sdk.sync

import com.qualeren.sdk.internal.DiComponents
import com.qualeren.sdk.internal.framework.api.response.ApiBanner
import com.qualeren.sdk.internal.framework.data.SyncType
import com.qualeren.sdk.internal.framework.database.Database

/**
 * Syncs banner records into the banner table, using the DAO for every insert, update and delete.
 */
internal class BannerSync(
    inMemoryJson: Boolean,
    isLogFullSyncLimitEnabled: () -> Boolean,
) : BaseSyncJob<ApiBanner>(
    syncType = SyncType.BANNERS,
    modelClass = ApiBanner::class.java,
    inMemoryJson = inMemoryJson,
    isLogFullSyncLimitEnabled = isLogFullSyncLimitEnabled,
) {
    /**
     * Dependencies are pulled from DiComponents.sync rather than passed in, so that component must
     * be set up before this job is constructed.
     */
    init {
        val component = DiComponents.sync
        syncApi = component.syncApi
        syncHelperFactory = component.syncHelperFactory
        syncLastHelper = component.syncLastHelperProvider.get()
        clientConfigLoader = component.clientConfigRepository
        networkConfigLoader = component.networkConfigLoaderProvider.get()
        clientConfigLoader2 = component.configLoaderProvider.get()
        testVariant = component.abVariant
        syncLog = component.syncLogProvider.get()
    }

    override fun insertRecords(database: Database, data: List<ApiBanner>) {
        database.bannerDao().insert(data.map { banner -> banner.toEntity(moshi) })
    }

    override fun updateRecords(database: Database, data: List<ApiBanner>) {
        database.bannerDao().update(data.map { banner -> banner.toEntity(moshi) })
    }

    override fun deleteAll(database: Database) {
        database.bannerDao().deleteAll()
    }

    override fun deleteKeys(database: Database, data: List<ApiBanner>) {
        // Deletes go through the banner key DAO and take the API models directly, without
        // converting them to entities.
        database.bannerKeyDao().delete(data)
    }
}
