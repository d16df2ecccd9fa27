/*
 * Implements the keyboard theme hooks of BaseSyncJob. Fetched themes are converted to entities
 * with the injected Moshi, then inserted or updated through the theme DAO. Removed uids are
 * deleted by uid, and a full reset empties the table.
 */
package com.qualeren.sdk.sync

import com.qualeren.sdk.internal.DiComponents
import com.qualeren.sdk.internal.framework.api.response.ApiKeyboardTheme
import com.qualeren.sdk.internal.framework.data.SyncType
import com.qualeren.sdk.internal.framework.database.Database

/**
 * Syncs the downloadable keyboard themes into keyboard_themes, each row holding the theme's JSON.
 */
internal class KeyboardThemesSync(
    emitChanges: Boolean,
    onSyncFinished: () -> Boolean,
) : BaseSyncJob<ApiKeyboardTheme>(SyncType.KEYBOARD_THEMES, ApiKeyboardTheme::class.java, emitChanges, onSyncFinished) {

    /**
     * Injection runs at construction so that moshi is set before any of the hooks below reads it.
     */
    init {
        DiComponents.sync.inject(this)
    }

    override fun insertRecords(database: Database, records: List<ApiKeyboardTheme>) {
        database.keyboardThemeDao().insertThemes(records.map { it.toEntity(moshi) })
    }

    override fun updateRecords(database: Database, records: List<ApiKeyboardTheme>) {
        database.keyboardThemeDao().updateThemes(records.map { it.toEntity(moshi) })
    }

    override fun deleteKeys(database: Database, removedIds: List<String>) {
        database.keyboardThemeDao().deleteByUids(removedIds)
    }

    override fun deleteAll(database: Database) {
        database.keyboardThemeDao().deleteAll()
    }
}
