/*
 * Ties sync scheduling to locale events, a force-sync broadcast and WorkManager status, and wipes
 * synced data when the locale has changed. Construction subscribes to locale events, registers the
 * receiver and observes both work-info LiveData forever. It then passes syncReset to
 * asyncWithCallback, with a refresh schedule as the callback. finalize undoes each of these
 * registrations, so it has to be called for them to be released.
 */
package com.qualeren.sdk.sync

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.qualeren.sdk.internal.asyncWithCallback
import com.qualeren.sdk.internal.framework.data.LocaleChangeMonitor as LocaleDetector
import com.qualeren.sdk.internal.framework.data.Preferences
import com.qualeren.sdk.internal.framework.data.SyncType
import com.qualeren.sdk.internal.framework.database.ProductDatabaseHolder
import extensions.clearFtsTable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import java.io.IOException
import java.util.LinkedHashSet

internal class SyncRepository constructor(
  private val context: Context,
  private val preferences: Preferences,
  private val proxy: ProductDatabaseHolder,
  private val localeDetector: LocaleDetector,
  private val syncLog: SyncLog,
  @JvmField val syncWorkerLauncher: SyncScheduler,
  private val syncTableCleaner: SyncDatabaseHolder,
  private val syncMonitor: SyncRefresher
) {
  private val subscription: Disposable
  private val receiver: BroadcastReceiver
  private val refreshWorkInfosLiveData =
    syncMonitor.getWorkInfosLiveData(syncMonitor.refreshWorkQuery)
  private val diffSyncWorkInfosLiveData =
    syncMonitor.getWorkInfosLiveData(syncMonitor.diffSyncWorkQuery)

  init {
    subscription = localeDetector.localeListeners
      .subscribeOn(AndroidSchedulers.mainThread())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(SyncTrigger(this))

    receiver = object : BroadcastReceiver() {
      override fun onReceive(context: Context?, intent: Intent?) {
        // The intent may be null, so its action is compared through a safe call before a refresh
        // is scheduled.
        if (intent?.action == "com.qualeren.sdk.intent.action.FORCE_SYNC") {
          syncLog.log("Received force sync broadcast")
          syncWorkerLauncher.scheduleRefresh(null)
        }
      }
    }
    context.registerReceiver(
      receiver, IntentFilter("com.qualeren.sdk.intent.action.FORCE_SYNC")
    )

    refreshWorkInfosLiveData
      .observeForever(syncMonitor.refreshWorkInfos)

    diffSyncWorkInfosLiveData
      .observeForever(syncMonitor.diffSyncWorkInfos)

    asyncWithCallback({ syncReset() }, { syncWorkerLauncher.scheduleRefresh(null) })
  }

  /**
   * Cancels pending sync work, then wipes data only when a stored locale exists and differs from
   * the resolved one; a null stored locale skips the wipe.
   */
  private fun syncReset() {
    syncWorkerLauncher.cancelAll()

    val last = localeDetector.currentLocale
    val current = localeDetector.resolveLocale()
    if (last != null && last != current) {
      syncLog.log("** Performing sync reset as a result of cancellation. **")
      syncWorkerLauncher.cancelAll()
      // clearAllTables runs on the proxy database, while the table scan and search-table clearing
      // below use the database of syncTableCleaner.
      proxy.database.clearAllTables()
      val database = syncTableCleaner.proxy.database
      // Collects every table name from sqlite_master; the LinkedHashSet keeps their order and
      // drops repeats.
      val tableNames = LinkedHashSet<String>()
      syncTableCleaner.proxy.database
        .query("SELECT * FROM sqlite_master WHERE type='table'", null)
        .use {
          if (it.moveToFirst()) {
            val columnName = it.getColumnIndex("name")
            do {
              tableNames.add(it.getString(columnName))
            } while (it.moveToNext())
          }
        }
      // Full-text and spellfix tables are emptied one by one
      val searchTables = tableNames.filter {
        // The filter matches any name ending in fts, but only names ending in _fts take the
        // clearFtsTable path, so product_fts uses clearFtsTable while terms_spellfix_vocab gets a
        // plain DELETE.
        it.endsWith("fts") || it.endsWith("_spellfix") || it.endsWith("_spellfix_vocab")
      }
      for (table in searchTables) {
        // Each table is looked up again by name and skipped unless exactly one row matches.
        val exists = database
          .query("SELECT count(*) FROM sqlite_master WHERE type='table' AND name='$table';", null)
          .use { it.moveToFirst() && it.getInt(0) == 1 }
        if (exists) {
          try {
            if (table.endsWith("_fts")) {
              database.clearFtsTable(table)
              continue
            }
            database.openHelper.writableDatabase.execSQL("DELETE FROM $table;")
          } catch (e: Exception) {
            // A failure here stops the reset with an IOException naming the table, which leaves
            // the preferences and the stored locale unchanged.
            throw IOException("Cannot clear table: $table", e)
          }
        }
      }
      // Removes the stored sync key of every SyncType, and only after that records the current
      // locale as userLocale.
      for (syncType in SyncType.values()) {
        preferences.sharedPreferences.edit().remove(syncType.syncKey).apply()
      }
      preferences.userLocale.set(current)
    }
  }

  fun finalize() {
    context.unregisterReceiver(receiver)

    refreshWorkInfosLiveData
      .removeObserver(syncMonitor.refreshWorkInfos)

    diffSyncWorkInfosLiveData
      .removeObserver(syncMonitor.diffSyncWorkInfos)

    subscription.dispose()
  }
}
