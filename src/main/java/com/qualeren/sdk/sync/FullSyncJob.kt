/*
 * Runs a full sync of one data type. It gets the current ref from the helper, asks the API for an
 * object carrying a download url for that ref, and hands the url and ref to the subclass's
 * saveFullData. A null ref, body or url ends in MochaSdkException. On success it reports a
 * database upgrade event when a preference exists, then returns a success event.
 */
package com.qualeren.sdk.sync

import com.qualeren.sdk.MochaSdkException
import com.qualeren.sdk.events.SdkDatabaseUpgradeEvent
import com.qualeren.sdk.internal.framework.data.SyncType
import com.qualeren.sdk.sync.api.SyncApi
import com.qualeren.sdk.sync.di.SyncProvider
import app.location.CampaignSync as SyncHelper
import javax.inject.Inject
import jobs.Job
import reporting.ErrorReporter

/** Full sync of a data type */
internal abstract class FullSyncJob(
    private val dataType: SyncType,
    onSyncFinished: () -> Boolean
) : Job(onSyncFinished) {

    @Inject lateinit var syncDiffApi: SyncApi
    @Inject lateinit var testVariant: String
    @Inject lateinit var syncHelperFactory: SyncProvider
    @Inject lateinit var syncLog: SyncLog
    lateinit var helper: SyncHelper

    override fun execute(): SyncEvent {
        helper = syncHelperFactory.create(dataType)
        syncLog.logEvent("Perform full sync")
        // An empty testVariant is passed as null.
        val refBeforeUpdate = helper.fetchDataRef(testVariant.ifEmpty { null })
        val saveFullData = if (refBeforeUpdate == null) {
            false
        } else {
            val responseBody =
                syncDiffApi.fetchObject(refBeforeUpdate).execute().body()
            // saveFullData runs before true is returned, and any exception it throws leaves
            // execute uncaught.
            responseBody?.url?.let { url ->
                saveFullData(url, refBeforeUpdate)
                true
            } ?: false
        }

        if (!saveFullData) {
            throw MochaSdkException("Http error performing full sync for ${this.javaClass.simpleName}")
        }

        // The preference is read after saveFullData, so the event reflects whatever that call
        // stored. "from" is always null here.
        helper.preference?.let { oldPreference ->
            SdkDatabaseUpgradeEvent(
                utmContent = oldPreference.key,
                from = null,
                to = oldPreference.dataId
            ).also(ErrorReporter.get()::trackEvent)
        }

        return SuccessSyncEvent(dataType, null, null)
    }

    /**
     * Receives the download url and the ref it was requested for.
     */
    abstract fun saveFullData(url: String, refBeforeUpdate: String)
}
