package com.qualeren.sdk.sync

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.workDataOf
import com.qualeren.sdk.internal.framework.data.SyncType
import com.qualeren.sdk.internal.framework.workers.WorkManagerProvider
import java.util.concurrent.TimeUnit

/**
 * Enqueues the sync work: the config refresh as the unique work "Sync-Refresher" (a
 * [SyncRefreshWorker]) and, once it has finished, one [SyncWorker] per data type under that type's
 * display name. All of it carries the tag "MochaSdk-Sync", the diff syncs also "MochaSdk-DiffSync",
 * and each work its type's display name, which [toSyncWorkTags] reads back.
 */
internal class SyncScheduler(
    @JvmField val syncLog: SyncLog,
    @JvmField val workerLauncher: WorkManagerProvider,
    private val delayCalculator: SyncDelayCalculator,
) {
    private val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()

    /** Refreshes the config after [delayMinutes], or when the update interval says if null. */
    fun scheduleRefresh(delayMinutes: Int?) {
        val delay = delayMinutes?.let { TimeUnit.MINUTES.toMillis(it.toLong()) } ?: delayCalculator.refreshDelayMillis()
        syncLog.log("Schedule sync refresh in ${delay}ms")
        val request = OneTimeWorkRequest.Builder(SyncRefreshWorker::class.java)
            .setInitialDelay(delay, TimeUnit.MILLISECONDS)
            .setConstraints(constraints)
            .addTag(SYNC_TAG)
            .addTag(SyncType.CONFIG.displayName)
            .build()
        workerLauncher.getWorkManager().enqueueUniqueWork("Sync-Refresher", ExistingWorkPolicy.REPLACE, request)
    }

    /** Syncs [type] now; [initialSync] tells the job that the type never synced before. */
    fun beginDiffSync(type: SyncType, initialSync: Boolean) {
        syncLog.log("Sync data: $type")
        val request = OneTimeWorkRequest.Builder(SyncWorker::class.java)
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 12_000L, TimeUnit.MILLISECONDS)
            .setConstraints(constraints)
            .setInputData(workDataOf("campaign-id" to type.value, "initial-sync" to initialSync, "max-retries" to 3))
            .addTag(SYNC_TAG)
            .addTag(DIFF_SYNC_TAG)
            .addTag(type.displayName)
            .build()
        workerLauncher.getWorkManager().enqueueUniqueWork(type.displayName, ExistingWorkPolicy.APPEND_OR_REPLACE, request)
    }

    /** Queues the next diff sync of [type]. */
    fun launch(type: SyncType, initialSync: Boolean) = beginDiffSync(type, initialSync)

    /**
     * Called when the work of [campaign] has finished: after the config refresh, every other data
     * type syncs and the next refresh is scheduled.
     */
    fun scheduleDiffSyncsForCampaign(campaign: SyncType) {
        if (campaign != SyncType.CONFIG) return
        for (type in SyncType.values()) {
            if (type != SyncType.CONFIG) beginDiffSync(type, delayCalculator.lastSyncMillis(type) == null)
        }
        scheduleRefresh(null)
    }

    /** Starts over: cancels the pending sync work and refreshes after [delayMinutes]. */
    fun sync(delayMinutes: Int?) {
        cancelAll()
        scheduleRefresh(delayMinutes)
    }

    fun cancelAll() {
        workerLauncher.getWorkManager().cancelAllWorkByTag(SYNC_TAG)
    }

    companion object {
        const val SYNC_TAG = "MochaSdk-Sync"
        const val DIFF_SYNC_TAG = "MochaSdk-DiffSync"
    }
}

/** The tags of a sync work, read back: the data type it syncs. */
internal class SyncWorkTags(val campaign: SyncType)

internal fun Set<String>.toSyncWorkTags(): SyncWorkTags? =
    SyncType.values().firstOrNull { it.displayName in this }?.let { SyncWorkTags(it) }
