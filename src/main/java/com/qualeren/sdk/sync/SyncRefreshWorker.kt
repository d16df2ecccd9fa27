/*
 * Runs the CONFIG sync once as a WorkManager job and turns its sync event into a worker Result.
 */
package com.qualeren.sdk.sync

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.qualeren.sdk.internal.DiComponents
import com.qualeren.sdk.internal.framework.data.Preferences
import com.qualeren.sdk.internal.framework.data.SyncType
import timber.log.Timber

internal class SyncRefreshWorker(context: Context, workerParams: WorkerParameters) :
  Worker(context, workerParams) {
  lateinit var preferences: Preferences
  lateinit var syncLog: SyncLog
  lateinit var syncFactory: SyncFactory

  override fun doWork(): Result {
    val syncType = SyncType.CONFIG
    val syncComponent = DiComponents.sync
    preferences = syncComponent.dataSource
    syncLog = syncComponent.configProvider.get()
    syncFactory = syncComponent.syncStoreFactoryProvider.get()
    val advertSync = syncComponent.syncServiceProvider.get()

    syncLog.log("SyncRefreshWorker doWork")
    // This is read before the sync runs, so it shows whether the client_config-sync preference
    // existed beforehand; SyncWorker reads the same "initial-sync" key as its doIndexDrop input.
    val isInitialSync = preferences.getSyncPreference("client_config-sync") == null
    val result = try {
      // The cancel callback always answers false, so this job is never asked to stop.
      syncFactory.createSync(syncType, doIndexDrop = false, cancelledCallback = { false }).execute()
    } catch (e: Exception) {
      Timber.e(e, "Exception in SyncRefreshWorker")
      // An exception becomes a failed event, so the worker returns failure instead of throwing.
      FailedSyncEvent(syncType)
    }

    syncLog.log("SyncRefreshWorker result=$result")

    return if (result is SuccessSyncEvent) {
      Result.success(workDataOf("initial-sync" to isInitialSync))
    } else {
      Result.failure()
    }
  }
}
