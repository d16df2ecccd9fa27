/*
 * Runs one kind of local search per instance, suggestions or vibes, chosen by the mode passed at
 * construction. The constructor fills the shared fields with the sources that mode needs, and
 * search reads mode again to cast them back to those types. For either kind, search first checks
 * the query against a configured minimum term length and requires non-empty terms. It then asks
 * the client config whether the channel is enabled: if so, it searches through a QueryTable that
 * describes the tables; if not, it queries a DAO with a LIKE pattern.
 */
package com.qualeren.sdk.internal.repository.search

import androidx.appcompat.widget.z_2
import com.qualeren.sdk.MochaSdkException
import com.qualeren.sdk.SearchResult
import com.qualeren.sdk.Suggestion
import com.qualeren.sdk.Vibe
import com.qualeren.sdk.internal.DiComponents
import com.qualeren.sdk.internal.framework.data.ClientConfigRepository
import com.qualeren.sdk.internal.framework.data.SuggestionsLimitGetter
import com.qualeren.sdk.internal.framework.data.SuggestionsMinLengthGetter
import com.qualeren.sdk.internal.framework.data.VibesMinLengthGetter
import com.qualeren.sdk.internal.framework.database.ProductDatabaseHolder
import com.qualeren.sdk.internal.framework.di.AppModule
import com.qualeren.sdk.internal.toSqlLikePattern
import com.qualeren.sdk.internal.toWireName
import query.QueryTable
import helpers.SearchHelper
import reporting.ErrorReporter

/**
 * Mode 1 sets up vibe search and any other value sets up suggestion search, so store and helper
 * hold different types depending on the mode.
 */
internal class DatabaseSearcher(val mode: Int) : SearchRepository2 {
    /**
     * Holds a SuggestionSearchSource outside mode 1; in mode 1 it holds a z_2 built from the data
     * source and Moshi, which the vibe DAO path reads.
     */
    val store: Any
    val clientConfigLoader: ClientConfigRepository
    /**
     * Holds a SearchHelper over the data source outside mode 1 and a VibeSearchSource in mode 1;
     * the casts in search depend on this pairing.
     */
    val helper: Any

    init {
        if (mode != 1) {
            this.store = SuggestionSearchSource()
            val appModule: AppModule = DiComponents.framework as AppModule
            this.clientConfigLoader = appModule.clientConfigRepository()
            this.helper = SearchHelper(appModule.dataSource)
        } else {
            this.helper = VibeSearchSource()
            val appModule: AppModule = DiComponents.framework as AppModule
            this.clientConfigLoader = appModule.clientConfigRepository()
            this.store = z_2(appModule.dataSource, appModule.moshi)
        }
    }

    /**
     * Returns null when the query does not ask for this kind of result, when it is too short, or
     * when it has no terms, so callers must treat null as "nothing found".
     */
    override fun search(query: RawSearchQuery): List<SearchResult>? {
        var list: List<SearchResult>? = null
        // Used when the config resolves no minimum for the channel, so both the suggestion and
        // vibe checks fall back to 4.
        val defaultMinLength = 4
        when (this.mode) {
            0 -> {
                if (query.searchSuggestions) {
                    val minTermLength: Int? =
                        clientConfigLoader.getClientConfig()
                            .resolveConfig(query.searchChannel, SuggestionsMinLengthGetter)
                    // Both conditions must hold; a query that passes the length check but has an
                    // empty term set is not searched.
                    if (query.hasMinTermLength(minTermLength ?: defaultMinLength) && !query.terms.isEmpty()) {
                        if (clientConfigLoader.getClientConfig().isEnabled(query.searchChannel)) {
                            // The enabled path weights only uid at 1.0, asks for no extra columns
                            // and passes null for the two values that the vibe table fills from
                            // the rank penalty config; the limit falls back to 9 when the config
                            // has none.
                            list = (store as SuggestionSearchSource).search(
                                QueryTable(
                                    "suggestions",
                                    "suggestions_fts",
                                    "suggestions_categories",
                                    "rowid",
                                    mapOf(Pair("uid", 1.0)),
                                    emptyArray(),
                                    null,
                                    null,
                                ),
                                query.terms,
                                query.searchCategories,
                                clientConfigLoader.getClientConfig().resolveConfig(query.searchChannel, SuggestionsLimitGetter)
                                    ?: 9,
                                null,
                            )
                        } else {
                            // Fallback for channels that are not enabled: plain pattern matching
                            // on the suggestion DAO.
                            val searchHelper = helper as SearchHelper
                            val text = query.text
                            val searchCategories = query.searchCategories
                            val n: Int = clientConfigLoader.getClientConfig()
                                .resolveConfig(query.searchChannel, SuggestionsLimitGetter) ?: 9
                            try {
                                val suggestionDao = searchHelper.proxy.database.suggestionDao()
                                val sqlLikePattern = text.toSqlLikePattern(false)
                                // Without categories the unfiltered page query is used. take(n)
                                // caps the rows, so with n = 9 and 12 returned rows only 9
                                // suggestions are kept, each carrying just its uid.
                                list = (
                                    if (searchCategories == null) suggestionDao.findSuggestionsPage(
                                        sqlLikePattern,
                                        n
                                    ) else suggestionDao.searchSuggestions(sqlLikePattern, n, searchCategories)
                                    )
                                    .take(n)
                                    .map { suggestionEntity -> Suggestion(suggestionEntity.uid) }
                            } catch (e: Exception) {
                                // The failure is reported and list stays null, so a DAO error
                                // yields no suggestions instead of propagating.
                                ErrorReporter.get().trackError(
                                    MochaSdkException(
                                        "Exception in BasicSearcherSuggestions::search: " + e.message,
                                        e
                                    )
                                )
                            }
                        }
                    }
                }
                return list
            }
            else -> {
                // Vibes are searched only when the query names at least one vibe type.
                val searchVibes = query.searchVibes
                if (searchVibes != null && !searchVibes.isEmpty()) {
                    // Uses the vibe-specific minimum length key, with the same default of 4.
                    val minTermLength2: Int? = clientConfigLoader.getClientConfig()
                        .resolveConfig(query.searchChannel, VibesMinLengthGetter)
                    if (query.hasMinTermLength(minTermLength2 ?: defaultMinLength) && !query.terms.isEmpty()) {
                        if (clientConfigLoader.getClientConfig().isEnabled(query.searchChannel)) {
                            // Name and keywords are weighted equally, and the rank penalty weight
                            // and skew come from the channel's config. The channel's cache days
                            // are passed as the limit-position argument, and the results are
                            // filtered down to the requested vibe types.
                            list = (helper as VibeSearchSource).search(
                                QueryTable(
                                    "vibes",
                                    "vibes_fts",
                                    "vibes_categories",
                                    "rowid",
                                    mapOf(
                                        Pair("name", 1.0),
                                        Pair("keywords", 1.0)
                                    ),
                                    arrayOf(
                                        "uid",
                                        "type",
                                        "created_at",
                                        "thumbnail",
                                        "featured",
                                        "creatives",
                                        "mocha_rank"
                                    ),
                                    clientConfigLoader.getClientConfig()
                                        .getRankPenaltyConfig(query.searchChannel).vibes.weight,
                                    clientConfigLoader.getClientConfig()
                                        .getRankPenaltyConfig(query.searchChannel).vibes.skew
                                ),
                                query.terms,
                                query.searchCategories,
                                clientConfigLoader.getClientConfig()
                                    .getCacheDays(query.searchChannel),
                                null
                            ).filter { vibe -> (vibe as Vibe).type in searchVibes }
                        } else {
                            // Unlike the suggestion fallback, this path has no try/catch, so DAO
                            // exceptions reach the caller.
                            val vibeStore = store as z_2
                            val text2 = query.text
                            val searchCategories2 = query.searchCategories
                            val cacheDays: Int =
                                clientConfigLoader.getClientConfig().getCacheDays(query.searchChannel)
                            val vibeDao = (vibeStore.p as ProductDatabaseHolder).database.vibeDao()
                            val pattern = text2.toSqlLikePattern()
                            // Vibe types are converted to their wire names before querying; the
                            // categories-filtered query is used only when categories are present.
                            val list3 =
                                if (searchCategories2 == null) vibeDao.searchVibesByTerms(
                                    pattern,
                                    searchVibes.map { vibeType: Vibe.Type -> vibeType.toWireName() },
                                    cacheDays
                                ) else {
                                    vibeDao.searchVibes(
                                        pattern,
                                        searchVibes.map { vibeType: Vibe.Type -> vibeType.toWireName() },
                                        searchCategories2,
                                        cacheDays
                                    )
                                }
                            val arrayList = list3.map { vibeEntity ->
                                vibeEntity.toVibe(vibeStore.q as com.squareup.moshi.Moshi)
                            }
                            // An empty match leaves list null, so the caller cannot tell "no
                            // match" apart from "not searched".
                            if (!arrayList.isEmpty()) {
                                list = arrayList
                            }
                        }
                    }
                }
                return list
            }
        }
    }
}
