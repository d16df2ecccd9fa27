/*
 * Builds the brand results for a search query. It is gated on the brand flag and a minimum term
 * length, then takes cached results for the query text if present. Otherwise it runs a scored
 * full-text search through brandSource when the channel is enabled in the client config, or a LIKE
 * query through the brand DAO. Lists shorter than the channel's max suggestions may then be topped
 * up from resultCache under a fixed default key. The config is re-read from repository at each
 * use.
 */
package com.qualeren.sdk.internal.repository.search

import cache.ObservedSeries
import com.qualeren.sdk.Brand
import com.qualeren.sdk.SearchResult
import com.qualeren.sdk.internal.DiComponents
import com.qualeren.sdk.internal.ScoringDefaults
import com.qualeren.sdk.internal.framework.data.BrandDefaultResultsGetter
import com.qualeren.sdk.internal.framework.data.BrandMinTermLengthGetter
import com.qualeren.sdk.internal.framework.data.BrandScoreGetter
import com.qualeren.sdk.internal.framework.data.ClientConfigRepository
import com.qualeren.sdk.internal.framework.data.MinThresholdsGetter
import com.qualeren.sdk.internal.framework.di.AppModule
import com.qualeren.sdk.internal.toSqlLikePattern
import query.QueryTable

internal class BrandSearchRepository : SearchRepository2 {

  private val resultCache = ObservedSeries<List<Brand>>(11)

  private val repository: ClientConfigRepository

  private val brandSource = BrandSearcher()

  private val databaseSource: SearchDataSource

  init {
    // The cast fails unless the framework component is an AppModule, so that component must be set
    // up before construction.
    val component: AppModule = DiComponents.frameworkComponent as AppModule
    repository = component.clientConfigRepository()
    databaseSource = component.searchDataSourceProvider.get()
  }

  override fun search(query: RawSearchQuery): List<SearchResult>? {
    // Null means brands were not searched, as distinct from an empty list.
    if (!query.searchBrands) return null
    val config = repository.getClientConfig()
    // Defaults to 4; see hasMinTermLength for how the length is counted.
    val minTermLength = config.resolveConfig(query.searchChannel, BrandMinTermLengthGetter)
      ?: 4
    if (!query.hasMinTermLength(minTermLength)) return null

    // An empty term set skips the block and hits the return null below; otherwise the block always
    // yields a list.
    var items: List<Brand> = query.terms.takeIf { it.isNotEmpty() }?.let {
      val terms1 = query.terms

      val categories = query.searchCategories

      val maxEntries = repository.getClientConfig().getMaxSuggestions(query.searchChannel)

      // cached results for the query text, if any
      resultCache
        .find(
          query.text,
          categories,
          maxEntries,
          emptySet()
        ) ?: if (repository.getClientConfig().isEnabled(query.searchChannel)) {
        val scoring = repository.getClientConfig()
          .resolveConfig(query.searchChannel, BrandScoreGetter)
          ?: ScoringDefaults.BRAND_SCORE
        // The linked map keeps the column order fixed; the weights come from the channel config or
        // the brand defaults.
        val scoringMap = linkedMapOf(
          "title" to scoring.title,
          "description" to scoring.description,
          "root_domain" to scoring.rootDomain,
          "search_terms" to scoring.searchTerms,
          "hashtags" to scoring.hashtags,
          "keywords" to scoring.keywords
        )
        val properties = arrayOf(
          "uid",
          "title",
          "short_name",
          "link",
          "offer_label",
          "site",
          "thumbnail",
          "icons",
          "search_url",
          "keywords",
          "mocha_rank"
        )
        val queryTable =
          QueryTable(
            "brands", "brands_fts", "brands_categories", "rowid",
            scoringMap, properties,
            repository.getClientConfig().getRankPenaltyConfig(query.searchChannel).brands.weight,
            repository.getClientConfig().getRankPenaltyConfig(query.searchChannel).brands.skew
          )
        val minThresholds =
          repository.getClientConfig()
            .resolveConfig(query.searchChannel, MinThresholdsGetter) ?: ScoringDefaults.MIN_THRESHOLDS

        // The brand entry of the minimum thresholds goes in as maxScore.
        brandSource.search(
          queryTable,
          terms = terms1,
          limit = repository.getClientConfig().getMaxSuggestions(query.searchChannel),
          categories = categories,
          maxScore = minThresholds.brand
        )
      } else {
        // The unscored path matches the whole query text as a LIKE pattern, and it filters by
        // category only when categories is non-null.
        val text = query.text

        val categories1 = categories

        val limit1 = repository.getClientConfig().getMaxSuggestions(query.searchChannel)
        val dao = databaseSource.proxy.database.brandDao()
        val iterable = if (categories1 == null) {
          dao.queryBrands(text.toSqlLikePattern(), limit = limit1)
        } else {
          dao.queryFilteredBrands(
            text.toSqlLikePattern(),
            categories1, limit = limit1
          )
        }
        iterable.map { it.toBrand(databaseSource.linkFactory) }
      }
    } ?: return null

    // A full page returns before the default-results config is read.
    if (items.size >= repository.getClientConfig().getMaxSuggestions(query.searchChannel)) {
      return items
    }

    // Without a channel setting, ScoringDefaults.DEFAULT_RESULTS decides both cases of the check
    // below.
    val supplement =
      repository.getClientConfig().resolveConfig(query.searchChannel, BrandDefaultResultsGetter)
        ?: ScoringDefaults.DEFAULT_RESULTS
    // fill up with default brands only where the config asks for it
    if (!(items.isEmpty() && supplement.supplementNoResults ||
        items.isNotEmpty() && supplement.supplementResults)
    ) {
      return items
    }

    // Requests only the free slots, so a max of 8 with 3 found asks for 5, and passes the ids
    // already held. On a null lookup, return items leaves with the unchanged list, since items is
    // reassigned only after apply completes.
    items = items.toMutableList().apply {
      addAll(
        resultCache.find(
          "_default_brand",
          query.searchCategories,
          repository.getClientConfig().getMaxSuggestions(query.searchChannel) - size,
          map { it.id }.toSet()
        ) ?: return items
      )
    }

    return items
  }
}
