package com.qualeren.sdk.internal.repository.search

import com.qualeren.sdk.internal.defaultLocale
import com.qualeren.sdk.internal.nonWordPattern
import com.qualeren.sdk.internal.toLocaleLowerCase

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

  /**
   * The lower-cased words of [text] less the stopwords of the device language and the filter
   * words stored in the database; any filter word sets the flag.
   */
  fun lookup(text: String): Result {
    val stopwords = dataStore.stopwords(defaultLocale().language)
    val words = text.toLocaleLowerCase().split(nonWordPattern).filter { it.isNotEmpty() && it !in stopwords }
    val filterWords = database.database.filterWordDao()
    val terms = words.filter { filterWords.countByName(it) == 0 }
    return Result(terms.toSet(), terms.size < words.size)
  }
}
