/*
 * Runs the one sync job chosen by the campaign-id input under RetryWorker and maps its sync event
 * to a WorkManager Result that carries sync event data.
 */
package com.qualeren.sdk.sync

import android.content.Context
import androidx.work.WorkerParameters
import com.qualeren.sdk.MochaSdkException
import com.qualeren.sdk.internal.DiComponents
import com.qualeren.sdk.internal.framework.data.SyncType
import com.qualeren.sdk.internal.framework.workers.RetryWorker
import reporting.ErrorReporter
import core.syncEventData
import timber.log.Timber

internal class SyncWorker(context: Context, params: WorkerParameters) :
  RetryWorker(context, params) {

  lateinit var syncConfiguration: InitialSyncFlag
  lateinit var syncLog: SyncLog
  lateinit var syncFactory: SyncFactory

  override fun doRetryableWork(): Result {
    val syncComponent = DiComponents.sync
    syncConfiguration = syncComponent.initialSyncFlagProvider.get()
    syncLog = syncComponent.configProvider.get()
    syncFactory = syncComponent.syncStoreFactoryProvider.get()

    // A missing or unmatched campaign-id throws outside the try below, so it is not turned into a
    // FailedSyncEvent.
    val syncType =
      inputData.getString("campaign-id")?.let { id -> SyncType.values().firstOrNull { it.value == id } }
        ?: throw MochaSdkException("No campaign id specified for SyncWorker")
    // This is false when the input has no initial-sync key.
    val doIndexDrop = inputData.getBoolean("initial-sync", false)

    syncLog.logEvent("$syncType (Started)")

    val result = try {
      // A worker that is already stopped never creates the job; otherwise the callback lets the
      // running job poll isStopped.
      if (isStopped) {
        CancelledSyncEvent(syncType)
      } else {
        syncFactory.createSync(syncType, doIndexDrop) { isStopped }.execute()
      }
    } catch (e: Exception) {
      val message = "Exception in SyncWorker/$syncType: ${e.message}"
      val exception = MochaSdkException(message, e)
      Timber.e(exception, "Error in sync")
      // Errors reach the events SDK only when the sync configuration is enabled; they are always logged.
      if (syncConfiguration.enabled) {
        ErrorReporter.get().trackError(exception)
      }
      FailedSyncEvent(syncType)
    }

    // Any result other than the three handled event types returns failure with no output data.
    return when (result) {
      is SuccessSyncEvent -> {
        // Only success passes the update and upload flags; failed and cancelled results send null
        // for both.
        val eventData = syncEventData(result.campaignId, result.didUpdateRecords, result.didUploadFile)
        Result.success(eventData)
      }
      is FailedSyncEvent -> {
        val eventData = syncEventData(result.campaignId, null, null)
        Result.failure(eventData)
      }
      is CancelledSyncEvent -> {
        // Cancellation is reported to WorkManager as success and carries only the campaign id.
        val eventData = syncEventData(result.campaignId, null, null)
        Result.success(eventData)
      }
      else -> Result.failure()
    }
  }
}
