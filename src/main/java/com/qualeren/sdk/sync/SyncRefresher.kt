/*
 * Watches WorkManager results and starts follow-up syncs. When refresh work finishes, diff syncs
 * are queued for its campaign, and a successful diff sync that reports it is unfinished launches
 * another. Both observers share one set of handled work ids. Because LiveData repeats the full
 * list on every change, this set makes each finished work act only once.
 */
package com.qualeren.sdk.sync

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery

internal class SyncRefresher(
    private val context: Context,
    @JvmField val syncLog: SyncLog,
    @JvmField val syncWorkerLauncher: SyncScheduler,
) {
    /**
     * Matches the unique refresh work once it has succeeded or failed, and either outcome
     * schedules diff syncs.
     */
    val refreshWorkQuery = WorkQuery.Builder
        .fromUniqueWorkNames(listOf("Sync-Refresher"))
        .addStates(listOf(WorkInfo.State.SUCCEEDED, WorkInfo.State.FAILED))
        .build()

    /**
     * Matches diff-sync work by tag, but only once it has succeeded.
     */
    val diffSyncWorkQuery = WorkQuery.Builder
        .fromTags(listOf("MochaSdk-DiffSync"))
        .addStates(listOf(WorkInfo.State.SUCCEEDED))
        .build()

    /** The finished work already acted on; the queries report it again on every change. */
    private val handled = mutableSetOf<java.util.UUID>()

    val refreshWorkInfos = Observer<List<WorkInfo>> { workInfos ->
        workInfos.forEach { workInfo ->
            if (!handled.add(workInfo.id)) return@forEach
            // The id is already marked handled at this point, so work without a campaign tag is
            // logged once and then dropped for good.
            val campaign = workInfo.tags.toSyncWorkTags()?.campaign
            syncLog.i { "Work finished: $campaign ${workInfo.state} ${workInfo.id.toString().takeLast(4)}" }
            syncWorkerLauncher.scheduleDiffSyncsForCampaign(campaign ?: return@forEach)
        }
    }

    val diffSyncWorkInfos = Observer<List<WorkInfo>> { workInfos ->
        workInfos.forEach { workInfo ->
            if (!handled.add(workInfo.id)) return@forEach
            val tags = workInfo.tags.toSyncWorkTags()
            syncLog.i { "Work finished: ${tags?.campaign} ${workInfo.state} ${workInfo.id.toString().takeLast(4)}" }
            // A diff that stopped short of its end ref queues the next one.
            val output = workInfo.outputData
            // A missing diff-finished value counts as finished, and initial-sync defaults to false
            // when absent.
            if (!output.getBoolean("diff-finished", true)) {
                tags?.campaign?.let { syncWorkerLauncher.launch(it, output.getBoolean("initial-sync", false)) }
            }
        }
    }

    /**
     * Returns a LiveData list for the given query; the observers above are meant to be attached to
     * it.
     */
    fun getWorkInfosLiveData(workQuery: WorkQuery): LiveData<List<WorkInfo>> {
        return WorkManager.getInstance(context).getWorkInfosLiveData(workQuery)
    }
}
