/*
 * Carries one search request: raw text, the term set, the channel, per-kind flags and optional
 * vibe and category filters.
 */
package com.qualeren.sdk.internal.repository.search

import com.qualeren.sdk.SearchChannel
import com.qualeren.sdk.Vibe

internal data class RawSearchQuery(
  val text: String,
  /** Search terms */
  val terms: Set<String>,
  val searchChannel: SearchChannel,
  val searchBrands: Boolean,
  val searchProducts: Boolean,
  val searchSuggestions: Boolean,
  val searchVibes: Set<Vibe.Type>?,
  val searchCategories: Set<String>?
) {
  /**
   * Counts the joined length including ", " separators, so {"ab","cd"} gives 6.
   */
  fun hasMinTermLength(length: Int): Boolean =
    terms.joinToString().length >= length
}
