/*
 * Maps fetched vibes to rows through the vibe DAO and links each vibe's categories to its new row
 * id. Vibes are removed by uid on deletes, and on resets the table and its full-text index are
 * cleared. prepareDatabase rebuilds the spellfix tables from the vocabulary, and onDataFetched may
 * post the fetched types as a notification. doIndexDrop is also passed to the base job as its
 * emitChanges flag.
 */
package com.qualeren.sdk.sync

import com.qualeren.sdk.Vibe
import com.qualeren.sdk.content.ContentNotification
import com.qualeren.sdk.internal.DiComponents
import com.qualeren.sdk.internal.framework.api.response.ApiVibe
import com.qualeren.sdk.internal.framework.data.SyncType
import com.qualeren.sdk.internal.framework.database.Database
import com.qualeren.sdk.internal.framework.database.VibeCategory
import com.qualeren.sdk.internal.framework.database.VibeEntity
import com.qualeren.sdk.internal.requireNonNull
import com.qualeren.sdk.internal.typeFromString
import extensions.clearFtsTable

/**
 * Syncs the vibes (GIFs, stickers and other supplementary content) and their categories, and
 * reseeds the vibes' spellfix words. New or changed vibes of a sync that is not the type's first
 * are announced as a [ContentNotification] on the framework's notifications.
 */
internal class SupplementarySync(
    private val doIndexDrop: Boolean,
    onSyncFinished: () -> Boolean,
) : BaseSyncJob<ApiVibe>(SyncType.VIBES, ApiVibe::class.java, doIndexDrop, onSyncFinished) {

    init {
        DiComponents.sync.inject(this)
    }

    override fun insertRecords(database: Database, records: List<ApiVibe>) {
        // Creatives are serialised to one JSON string with a list adapter, and keywords are joined
        // with commas, so [cat, funny] is stored as "cat,funny".
        val creatives = moshi.adapter<List<ApiVibe.Creative>>(
            com.squareup.moshi.Types.newParameterizedType(List::class.java, ApiVibe.Creative::class.java))
        val dao = database.vibeDao()
        val ids = dao.insertVibes(records.map {
            VibeEntity(
                0,
                it.uid.requireNonNull("ApiVibe Missing: uid"),
                it.type.requireNonNull("ApiVibe Missing: type"),
                it.createdAt ?: 0L,
                it.name,
                it.thumbnail,
                it.rank ?: 0,
                it.featured,
                it.creatives?.let(creatives::toJson),
                it.keywords?.joinToString(","),
            )
        })
        // Row ids are paired with records by index, so each category row points at the vibe
        // inserted from the same record.
        val categories = ids.flatMapIndexed { index, rowId ->
            records[index].categories.orEmpty().map { VibeCategory(0, it, rowId.toInt()) }
        }
        if (categories.isNotEmpty()) dao.updateVibes(categories)
    }

    override fun updateRecords(database: Database, records: List<ApiVibe>) = insertRecords(database, records)

    override fun deleteKeys(database: Database, removedIds: List<String>) {
        database.vibeDao().deleteByUids(removedIds)
    }

    override fun deleteAll(database: Database) {
        database.vibeDao().deleteAll()
        database.clearFtsTable("vibes_fts")
    }

    override fun prepareDatabase(database: Database) {
        // Both spellfix tables are emptied before the reseed, so the insert does not add words a
        // second time. Each compiled statement is closed by use.
        database.compileStatement("DELETE FROM vibes_spellfix").use { it.execute() }
        database.compileStatement("DELETE FROM vibes_spellfix_vocab").use { it.execute() }
        database.compileStatement("INSERT INTO vibes_spellfix(word, rank) SELECT term, cnt FROM vibes_vocab").use { it.execute() }
    }

    override fun onDataFetched(records: List<ApiVibe>, endRef: String) {
        // Returns before posting anything when doIndexDrop is set or the fetch brought no records.
        if (doIndexDrop || records.isEmpty()) return
        // Records without a type are dropped and duplicates collapse, so three records of two
        // types give a two-element set.
        val types: Set<Vibe.Type> = records.mapNotNull { it.type?.let(::typeFromString) }.toSet()
        (DiComponents.sync.cacheStore.notifications as bh.a_2<ContentNotification>).e(ContentNotification(endRef, types))
    }
}
