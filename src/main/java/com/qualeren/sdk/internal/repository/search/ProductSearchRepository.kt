/*
 * Builds the product results for a search query by the same steps as the brand search. The product
 * flag and a minimum term length gate it, then it takes cached results, or a scored full-text
 * search through productSource when the channel is enabled, or a LIKE query through the product
 * DAO. Every count, including the top-up from resultCache under a fixed default key, uses the
 * channel's max adverts rather than max suggestions.
 */
package com.qualeren.sdk.internal.repository.search

import androidx.appcompat.widget.z_2
import com.qualeren.sdk.Product
import com.qualeren.sdk.SearchResult
import com.qualeren.sdk.internal.DiComponents
import com.qualeren.sdk.internal.ScoringDefaults
import com.qualeren.sdk.internal.framework.data.ClientConfigRepository
import com.qualeren.sdk.internal.framework.data.MinThresholdsGetter
import com.qualeren.sdk.internal.framework.data.ProductDefaultResultsGetter
import com.qualeren.sdk.internal.framework.data.ProductMinTermLengthGetter
import com.qualeren.sdk.internal.framework.data.ProductScoreGetter
import com.qualeren.sdk.internal.framework.di.AppModule
import com.qualeren.sdk.internal.toSqlLikePattern
import query.QueryTable

internal class ProductSearchRepository : SearchRepository2 {
  /**
   * Created with 14; a null result from its c lookup sends search on to a fresh query.
   */
  private val resultCache = z_2(14)

  private val repository: ClientConfigRepository

  private val productSource = ProductSearchSource()

  private val databaseSource: SearchLinkSource

  init {
    // The cast fails unless the framework component is an AppModule.
    val component: AppModule = DiComponents.frameworkComponent as AppModule
    repository = component.clientConfigRepository()
    databaseSource = component.searchLinkSourceProvider.get()
  }

  override fun search(query: RawSearchQuery): List<SearchResult>? {
    if (!query.searchProducts) return null
    val config = repository.getClientConfig()
    // Defaults to 4 characters when the channel sets none.
    val minTermLength = config.resolveConfig(query.searchChannel, ProductMinTermLengthGetter)
      ?: 4
    if (!query.hasMinTermLength(minTermLength)) return null

    // Empty terms skip the block and end at the return null below; otherwise the block always
    // gives a list.
    var items: List<Product> = query.terms.takeIf { it.isNotEmpty() }?.let {
      val terms1 = query.terms
      val categories = query.searchCategories

      // The cache lookup uses the advert limit, as do the searches below.
      val maxEntries = repository.getClientConfig().getMaxAdverts(query.searchChannel)

      // cached results for the query text, if any
      resultCache
        .c(
          query.text,
          categories,
          maxEntries,
          emptySet()
        ) ?: if (repository.getClientConfig().isEnabled(query.searchChannel)) {
        val scoring =
          repository.getClientConfig()
            .resolveConfig(query.searchChannel, ProductScoreGetter)
            ?: ScoringDefaults.PRODUCT_SCORE
        // The name, domain and keyword weights come from config, while short_name and sector are
        // fixed at 1.0.
        val scoringMap = linkedMapOf(
          "name" to scoring.name,
          "short_name" to 1.0,
          "sector" to 1.0,
          "root_domain" to scoring.rootDomain,
          "keywords" to scoring.keywords
        )
        val properties = arrayOf(
          "uid",
          "name",
          "short_name",
          "sector",
          "price",
          "link",
          "offer_label",
          "root_domain",
          "site",
          "thumbnail",
          "logo"
        )
        // Uses the products penalty weight and skew from the channel's rank penalty config.
        val queryTable =
          QueryTable(
            "products", "products_fts", "products_categories", "rowid",
            scoringMap, properties,
            repository.getClientConfig().getRankPenaltyConfig(query.searchChannel).products.weight,
            repository.getClientConfig().getRankPenaltyConfig(query.searchChannel).products.skew
          )
        val thresholds = repository.getClientConfig()
          .resolveConfig(
            query.searchChannel,
            MinThresholdsGetter
          ) ?: ScoringDefaults.MIN_THRESHOLDS

        // The product entry of the minimum thresholds is passed as maxScore.
        productSource.search(
          queryTable,
          terms = terms1,
          limit = repository.getClientConfig().getMaxAdverts(query.searchChannel),
          categories = categories,
          maxScore = thresholds.product
        )
      } else {

        // On the unscored path the full query text becomes a LIKE pattern, and the
        // category-filtered query runs only for non-null categories.
        query.let { query ->
          val text = query.text

          val categories1 = categories

          val limit1 = repository.getClientConfig().getMaxAdverts(query.searchChannel)
          val dao = databaseSource.proxy.database.productDao()
          val iterable = if (categories1 == null) {
            dao.queryProducts(text.toSqlLikePattern(), limit = limit1)
          } else {
            dao.queryFilteredProducts(
              text.toSqlLikePattern(),
              categories1, limit = limit1
            )
          }
          iterable.map { it.toProduct(databaseSource.linkFactory) }
        }
      }
    } ?: return null

    // A full page returns before the default-results config is read.
    if (items.size >= repository.getClientConfig().getMaxAdverts(query.searchChannel)) {
      return items
    }

    // Without a channel setting, ScoringDefaults.DEFAULT_RESULTS_ALT governs the top-up check
    // below.
    val supplement =
      repository.getClientConfig().resolveConfig(query.searchChannel, ProductDefaultResultsGetter)
        ?: ScoringDefaults.DEFAULT_RESULTS_ALT

    // fill up with default products only where the config asks for it
    if (!(items.isEmpty() && supplement.supplementNoResults ||
        items.isNotEmpty() && supplement.supplementResults)
    ) {
      return items
    }

    // Asks only for the free slots, so a max of 6 with 4 found asks for 2, and passes the ids
    // already held. A null answer returns the list as it was before this assignment.
    items = items.toMutableList().apply {
      addAll(
        resultCache.c(
          "_default_product",
          query.searchCategories,
          repository.getClientConfig().getMaxAdverts(query.searchChannel) - size,
          map { it.id }.toSet()
        ) ?: return items
      )
    }

    return items
  }
}
