package com.qualeren.sdk.sync

import com.qualeren.sdk.MochaSdkException
import com.qualeren.sdk.events.SdkDatabaseUpgradeEvent
import com.qualeren.sdk.internal.framework.api.response.DiffableVibe
import com.qualeren.sdk.internal.framework.data.ClientConfigRepository
import com.qualeren.sdk.internal.framework.data.SyncPreference
import com.qualeren.sdk.internal.framework.data.SyncType
import com.qualeren.sdk.internal.framework.database.Database
import com.qualeren.sdk.internal.framework.database.ProductDatabaseHolder
import com.qualeren.sdk.internal.requireNonNull
import com.qualeren.sdk.sync.api.SyncApi
import com.qualeren.sdk.sync.di.SyncProvider
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import app.location.CampaignSync as SyncHelper
import javax.inject.Inject
import jobs.Job
import kotlin.jvm.internal.Ref
import reporting.ErrorReporter

/**
 * Base synchronisation job. Common job actions such as updating and deleting are implemented here.
 *
 * There is a default setup process but clients may override some implementations for different data.
 */
internal abstract class BaseSyncJob<DataType : DiffableVibe> constructor(
    private val dataType: SyncType,
    private val dataClass: Class<DataType>,
    private val emitChanges: Boolean,
    onSyncFinished: () -> Boolean
) : Job(onSyncFinished) {

    @Inject lateinit var moshi: Moshi
    @Inject lateinit var proxy: ProductDatabaseHolder
    @Inject lateinit var clientConfigLoader: ClientConfigRepository
    @Inject lateinit var syncApi: SyncApi
    @Inject lateinit var syncHelperFactory: SyncProvider
    @Inject lateinit var testVariant: String
    @Inject lateinit var syncLog: SyncLog
    lateinit var helper: SyncHelper

    /**
     * Empties this type's table, reruns the prepare hook and drops the stored sync preference, so
     * the next sync starts again from the config start ref.
     */
    fun clearTable() {
        syncLog.logEvent("Clearing $dataType table due to sync expiry or cancellation.")
        val database = proxy.database
        deleteAll(database)
        prepareDatabase(database)
        // Removing the preference is what forces the next execute to take the start-ref branch and
        // clear again.
        clientConfigLoader.preferences.sharedPreferences.edit().remove(dataType.syncKey).apply()
    }

    override fun execute(): SyncEvent {
        helper = syncHelperFactory.create(dataType)
        val preference = helper.preference
        val syncConfig = clientConfigLoader.getClientConfig().syncConfig
        // A stored ref is only reused while its data version matches the client config
        val (currentRef, clearRequired) =
            if (preference != null && preference.dataVersion != null &&
                preference.dataVersion == syncConfig.dataVersion
            ) {
                preference.currentRef to false
            } else {
                val startRef = syncConfig.startRef
                requireNonNull(startRef, "SyncConfig Missing: start_ref")
                startRef to true
            }
        // A cancelled job also wipes the table, so a cancelled sync never leaves partly applied
        // data behind.
        if (clearRequired || isCancelled()) {
            clearTable()
            if (isCancelled()) return CancelledSyncEvent(dataType)
        }

        // An empty test variant is sent as null rather than as an empty value.
        val endRef = helper.fetchDataRef(testVariant.ifEmpty { null })
        if (endRef == null) {
            return FailedSyncEvent(dataType)
        } else if (currentRef == endRef) {
            return SuccessSyncEvent(dataType, true, emitChanges)
        } else {
            syncLog.logEvent("$dataType (fetchDataDiff, currentRef=$currentRef, endRef=$endRef)")
        }

        val diffResult: Ref.ObjectRef<List<DataType>> = Ref.ObjectRef()

        try {
            // Deletes, inserts, updates and the new preference are all written in one transaction,
            // so a failure rolls every one of them back together.
            proxy.database.runInTransaction { fetchDataDiff(currentRef, endRef, diffResult) }
        } catch (e: Exception) {
            syncLog.log(e.message.orEmpty())
            // A failure after cancellation is swallowed and the table cleared; any other failure
            // is rethrown to the job runner.
            if (isCancelled()) {
                // User has cancelled sync - clear table and abort.
                clearTable()
            } else {
                throw e
            }
        }

        if (isCancelled()) {
            return CancelledSyncEvent(dataType)
        }

        // The database is only prepared once the stored ref has reached the end ref
        var versionsMatch = true
        // This is read again because fetchDataDiff stores a new preference only when the diff
        // carried a currentHash. It is null when no preference was ever written.
        val newDataRef = helper.preference?.currentRef
        if (newDataRef != null) {
            versionsMatch = newDataRef == endRef
            if (versionsMatch) {
                // The upgrade event is only tracked when the ref really moved during this run.
                if (currentRef != newDataRef) {
                    SdkDatabaseUpgradeEvent(
                        utmContent = dataType.syncKey,
                        from = currentRef,
                        to = newDataRef
                    ).also(ErrorReporter.get()::trackEvent)
                }
                prepareDatabase(proxy.database)
            }

            // Holds inserts followed by updates. It stays unset when the response body was null or
            // the job was cancelled mid-parse.
            diffResult.element?.let {
                onDataFetched(it, newDataRef)
            }
        }

        return SuccessSyncEvent(dataType, versionsMatch, emitChanges)
    }

    private fun fetchDataDiff(
        currentRef: String?,
        endRef: String,
        diffResult: Ref.ObjectRef<List<DataType>>
    ) {
        val diffParser = DiffParser(moshi, dataClass)

        // Requests the diff between the current ref and the end ref, then parses the diff
        // stream from the response, deleting, inserting and updating the affected data
        val responseBody = syncApi.fetchNextHash(currentRef, endRef, MAX_DIFF_RECORDS).execute().body() ?: return
        // The whole diff is parsed before anything is written, and the use block closes the
        // response source even when parsing throws.
        val diff = responseBody.source().use { diffParser.parse(JsonReader.of(it)) }

        // Check for cancel syncing due to long diff
        if (isCancelled()) return

        if (diff.deletes.isNotEmpty()) {
            deleteKeys(proxy.database, diff.deletes)
        }
        if (diff.inserts.isNotEmpty()) {
            insertRecords(proxy.database, diff.inserts)
        }
        if (diff.updates.isNotEmpty()) {
            updateRecords(proxy.database, diff.updates)
        }
        // A cancel after parsing returns before this point, so the preference keeps the old ref.
        diffResult.element = diff.inserts + diff.updates

        // The preference is only advanced when a currentHash was present, to the hash the diff
        // reached. Without one, the rows are written but the stored ref stays where it was.
        diff.currentHash?.run {
            helper.storePreference(this, endRef, clientConfigLoader.getClientConfig().syncConfig.dataVersion)
        }

        syncLog.logEvent("$dataType (endRef=$endRef, inserted=${diff.inserts.size}, updated=${diff.updates.size}, deleted=${diff.deletes.size})")
    }

    /**
     * Override this to run some action once all data has been fetched.
     */
    open fun onDataFetched(records: List<DataType>, endRef: String) {
    }

    /**
     * Insert all new syncObjects.
     */
    @Throws(MochaSdkException::class)
    abstract fun insertRecords(database: Database, records: List<DataType>)

    /**
     * Update all updated syncObjects.
     */
    @Throws(MochaSdkException::class)
    abstract fun updateRecords(database: Database, records: List<DataType>)

    /**
     * Deletes all records with the given Uid.
     */
    abstract fun deleteKeys(database: Database, removedIds: List<String>)

    /**
     * Deletes all records in the DB
     */
    abstract fun deleteAll(database: Database)

    /**
     * Hook to allow extending classes to prepare the database after the table was cleared
     * or the sync reached its end ref. Called before onDataFetched.
     */
    open fun prepareDatabase(database: Database) {}

    companion object {
        /** The most records that one diff request asks the server for. */
        const val MAX_DIFF_RECORDS = 10_000
    }
}
