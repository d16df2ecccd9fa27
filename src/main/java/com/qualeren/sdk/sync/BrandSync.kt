/*
 * Syncs triggers or brands depending on kind, routing the base job's steps to the trigger DAO or
 * the brand DAO. Brand inserts also fill a category table linked through the row ids that the
 * brand insert returns. Brand resets clear the brands FTS table, and prepareDatabase rebuilds the
 * brands spellfix table from brands_vocab.
 */
package com.qualeren.sdk.sync

import com.qualeren.sdk.internal.DiComponents
import com.qualeren.sdk.internal.framework.api.response.ApiBrand
import com.qualeren.sdk.internal.framework.api.response.ApiTrigger
import com.qualeren.sdk.internal.framework.data.SyncType
import com.qualeren.sdk.internal.framework.database.BrandCategoryEntity
import com.qualeren.sdk.internal.framework.database.BrandEntity
import com.qualeren.sdk.internal.framework.database.Database
import com.qualeren.sdk.internal.requireNonNull
import extensions.clearFtsTable

/**
 * Kind 1 syncs triggers into the triggers table, and any other kind syncs brands. Only kind 0
 * does brand work in insert, delete and prepareDatabase; any value other than 0 or 1 also leaves
 * prepareDatabase doing nothing.
 */
internal class BrandSync(
    inMemoryJson: Boolean,
    logFullSyncLimitEnabled: () -> Boolean,
    private val kind: Int,
) : BaseSyncJob<ApiBrand>(
    if (kind == 1) {
        SyncType.TRIGGERS
    } else {
        SyncType.BRANDS
    },
    if (kind == 1) {
        // For kind 1 the job is typed on ApiBrand but given the ApiTrigger class, so insert and
        // update cast the list back to ApiTrigger.
        ApiTrigger::class.java as Class<ApiBrand>
    } else {
        ApiBrand::class.java
    },
    inMemoryJson,
    logFullSyncLimitEnabled,
) {
    init {
        DiComponents.sync.inject(this)
    }

    @Suppress("UNCHECKED_CAST")
    override fun insertRecords(database: Database, data: List<ApiBrand>) {
        when (kind) {
            0 -> {
                val categories = mutableListOf<BrandCategoryEntity>()
                val dao = database.brandDao()

                // uid, type and rank go through requireNonNull. The string lists drop null entries
                // before becoming arrays, and a null list stays null. The returned brand ids are
                // matched to data by index, one per brand in input order.
                dao.insertBrands(data.map {
                    BrandEntity(
                        id = 0,
                        uid = requireNonNull(it.uid, "ApiBrand Missing: uid"),
                        type = requireNonNull(it.type, "ApiBrand Missing: type"),
                        title = it.title,
                        shortName = it.shortName,
                        link = it.link,
                        offerLabel = it.offerLabel,
                        description = it.description,
                        mochaRank = requireNonNull(
                            it.rank,
                            "ApiBrand Missing: rank"
                        ),
                        rootDomain = it.rootDomain,
                        site = it.site,
                        thumbnail = it.creatives?.logosqr,
                        icons = it.creatives?.icons,
                        searchTerms = it.searchTerms?.filterNotNull()?.toTypedArray(),
                        hashtags = it.hashtags?.filterNotNull()?.toTypedArray(),
                        keywords = it.keywords?.filterNotNull()?.toTypedArray(),
                        searchUrl = it.searchUrl,
                        recommendable = it.recommendable,
                    )
                }).forEachIndexed { index, brandId ->
                    categories += data[index].categories?.filterNotNull()?.map {
                        // Null category entries are dropped, and a brand with a null categories
                        // list is skipped. Example: ids [3, 4] with categories [["x", null], null]
                        // give only (x,3).
                        BrandCategoryEntity(id = 0, category = it, rowid = brandId.toInt())
                    } ?: return@forEachIndexed
                }

                // No category insert runs when the batch carries no categories.
                if (categories.isNotEmpty()) {
                    database.brandDao().insertCategories(categories)
                }
            }
            else -> database.triggerDao().insertSuggestions((data as List<ApiTrigger>).map { it.toEntity() })
        }
    }

    // Brand updates reuse insertRecords, category rows included, while trigger updates go to
    // updateSuggestions.
    override fun updateRecords(database: Database, data: List<ApiBrand>) {
        when (kind) {
            0 -> insertRecords(database, data)
            else -> database.triggerDao().updateSuggestions((data as List<ApiTrigger>).map { it.toEntity() })
        }
    }

    override fun deleteAll(database: Database) {
        when (kind) {
            0 -> {
                database.brandDao().deleteAll()
                // The brands FTS table is cleared by name after the brand rows.
                database.clearFtsTable("brands_fts")
            }
            else -> database.triggerDao().deleteAll()
        }
    }

    override fun deleteKeys(database: Database, data: List<String>) {
        when (kind) {
            0 -> database.brandDao().deleteByUids(data)
            else -> database.triggerDao().deleteSuggestions(data)
        }
    }

    override fun prepareDatabase(database: Database) {
        when (kind) {
            0 -> {
                // Both spellfix tables are emptied before brands_spellfix is refilled from
                // brands_vocab, with each term as word and its count as rank.
                database.compileStatement("DELETE FROM brands_spellfix").use { it.execute() }
                database.compileStatement("DELETE FROM brands_spellfix_vocab").use { it.execute() }
                database.compileStatement("INSERT INTO brands_spellfix(word, rank) SELECT term, cnt FROM brands_vocab").use { it.execute() }
            }
        }
    }
}
