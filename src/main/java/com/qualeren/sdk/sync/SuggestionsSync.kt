/*
 * Writes fetched suggestions through the suggestion DAO. Each record becomes a row, and its
 * categories become child rows keyed by that row's id. Removed uids are deleted by uid, and a
 * reset also empties the full-text table.
 */
package com.qualeren.sdk.sync

import com.qualeren.sdk.internal.DiComponents
import com.qualeren.sdk.internal.framework.api.response.ApiSuggestion
import com.qualeren.sdk.internal.framework.data.SyncType
import com.qualeren.sdk.internal.framework.database.Database
import com.qualeren.sdk.internal.framework.database.SuggestionCategoryEntity
import com.qualeren.sdk.internal.framework.database.SuggestionEntity
import com.qualeren.sdk.internal.requireNonNull
import extensions.clearFtsTable

/**
 * Syncs the search suggestions and their categories; a suggestion's text is its uid, and its
 * value the version the server gives it. Updates replace the rows.
 */
internal class SuggestionsSync(
    emitChanges: Boolean,
    onSyncFinished: () -> Boolean,
) : BaseSyncJob<ApiSuggestion>(SyncType.SUGGESTIONS, ApiSuggestion::class.java, emitChanges, onSyncFinished) {

    init {
        DiComponents.sync.inject(this)
    }

    override fun insertRecords(database: Database, records: List<ApiSuggestion>) {
        val dao = database.suggestionDao()
        val ids = dao.insertSuggestions(records.map {
            // A suggestion without a version is stored with version 0.
            SuggestionEntity(0, it.uid.requireNonNull("ApiSuggestion Missing: uid"), it.version ?: 0)
        })
        // Row ids are paired with records by index. If records 0 and 1 carry categories [a] and
        // [b, c], the rows become (a, id0), (b, id1) and (c, id1).
        val categories = ids.flatMapIndexed { index, rowId ->
            records[index].categories.orEmpty().map { SuggestionCategoryEntity(0, it, rowId.toInt()) }
        }
        // Skips the DAO call when no record has any category.
        if (categories.isNotEmpty()) dao.insertCategories(categories)
    }

    override fun updateRecords(database: Database, records: List<ApiSuggestion>) = insertRecords(database, records)

    override fun deleteKeys(database: Database, removedIds: List<String>) {
        database.suggestionDao().deleteByUids(removedIds)
    }

    override fun deleteAll(database: Database) {
        database.suggestionDao().deleteAll()
        database.clearFtsTable("suggestions_fts")
    }
}
