/*
 * Syncs filter words. Each ApiFilterWords record expands into one FilterWordEntity per word,
 * stored in lower case and tagged with the record's uid as diffUid. Deletes go by those uids,
 * deleteAll empties the whole table, and the constructor injects its dependencies through
 * DiComponents.sync.
 */
package com.qualeren.sdk.sync

import com.qualeren.sdk.internal.DiComponents
import com.qualeren.sdk.internal.framework.data.SyncType
import com.qualeren.sdk.internal.framework.database.Database
import com.qualeren.sdk.internal.framework.database.FilterWordEntity
import com.qualeren.sdk.internal.toLocaleLowerCase
import com.qualeren.sdk.sync.api.ApiFilterWords
import com.qualeren.sdk.sync.api.QuickLinkConfigApi
import javax.inject.Inject

/**
 * Synchronise filter words.
 */
internal class FilterWordsSync @JvmOverloads constructor(
    emitChanges: Boolean,
    onSyncFinished: () -> Boolean
) : BaseSyncJob<ApiFilterWords>(SyncType.FILTER_WORDS, ApiFilterWords::class.java, emitChanges, onSyncFinished) {

    @Inject
    lateinit var filterWordsApi: QuickLinkConfigApi

    init {
        DiComponents.sync.inject(this)
    }

    public override fun insertRecords(database: Database, data: List<ApiFilterWords>) {
        for (apiFilterWords in data) {
            // A record missing either its uid or its words array adds no rows.
            val filterWordId = apiFilterWords.uid ?: continue
            val words: Array<String> = apiFilterWords.words ?: continue
            // Example: uid "a" with words ["Foo", "BAR"] yields two rows, names "foo" and "bar",
            // both with diffUid "a".
            val entities: List<FilterWordEntity> = words.map { filterWordString ->
                FilterWordEntity(rowId = 0, name = filterWordString.toLocaleLowerCase(), diffUid = filterWordId)
            }
            // One insertAll call is made per record, not one for the whole batch.
            proxy!!.database.filterWordDao().insertAll(filterWords = entities)
        }
    }

    override fun updateRecords(database: Database, data: List<ApiFilterWords>) {
        // nothing for filter words
    }

    override fun deleteAll(database: Database) {
        database.filterWordDao().deleteAll()
    }

    /**
     * The ids are the uids from the diff's delete list, the same values given as diffUid on
     * insert.
     */
    public override fun deleteKeys(database: Database, data: List<String>) {
        proxy!!.database.filterWordDao().deleteByIds(filterWordIds = data)
    }
}
