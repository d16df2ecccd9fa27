package com.qualeren.sdk.internal.repository.search

import com.qualeren.sdk.internal.framework.data.DataStore
import com.qualeren.sdk.internal.framework.database.ProductDatabaseHolder

/**
 * Holds the data store and product database that filtered terms are drawn from.
 */
internal class FilteredTermsStore(
    val dataStore: DataStore,
    val database: ProductDatabaseHolder,
) {

  /**
   * Filtered terms plus a flag for whether any word was filtered out.
   */
  data class Result(val terms: Set<String>, val hasFilteredWords: Boolean)
}
