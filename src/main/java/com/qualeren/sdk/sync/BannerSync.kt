/*
 * Keeps the banner table in step with BANNERS sync data by routing the base job's insert, update
 * and delete steps to the banner DAO. The two constructor values go straight to the base class as
 * emitChanges and onSyncFinished.
 */
package com.qualeren.sdk.sync

import com.qualeren.sdk.internal.DiComponents
import com.qualeren.sdk.internal.framework.api.response.ApiBanner
import com.qualeren.sdk.internal.framework.data.SyncType
import com.qualeren.sdk.internal.framework.database.Database

internal class BannerSync(
    inMemoryJson: Boolean,
    isLogFullSyncLimitEnabled: () -> Boolean,
) : BaseSyncJob<ApiBanner>(
    dataType = SyncType.BANNERS,
    dataClass = ApiBanner::class.java,
    emitChanges = inMemoryJson,
    onSyncFinished = isLogFullSyncLimitEnabled,
) {
    init {
        DiComponents.sync.inject(this)
    }

    override fun insertRecords(database: Database, data: List<ApiBanner>) {
        // Each ApiBanner becomes an entity through toEntity with moshi, and the whole batch is
        // written in one DAO call; updateRecords maps the same way.
        database.bannerDao().insert(data.map { banner -> banner.toEntity(moshi) })
    }

    override fun updateRecords(database: Database, data: List<ApiBanner>) {
        database.bannerDao().update(data.map { banner -> banner.toEntity(moshi) })
    }

    override fun deleteAll(database: Database) {
        database.bannerDao().deleteAll()
    }

    override fun deleteKeys(database: Database, data: List<String>) {
        // Deletes take the uids that the diff names, without converting them to entities.
        database.bannerDao().delete(data)
    }
}
