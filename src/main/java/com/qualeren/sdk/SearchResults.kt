/*
 * Bundles one search with its results, optional error, flags and terms.
 */
package com.qualeren.sdk

import androidx.annotation.Keep

@Keep class SearchResults internal constructor(
  val search: Search,
  val results: List<SearchResult>,
  val error: Throwable?,
  @JvmField val searchIgnored: Boolean,
  @JvmField val searchCensored: Boolean,
  @JvmField val searchTerms: Set<String>,
) {
  /**
   * Prints each class name with its logName, for example [Suggestion:'shoes', Product:'null'].
   */
  override fun toString() = results.joinToString(prefix = "[", postfix = "]") {
    "${it.javaClass.simpleName}:'${it.logName}'"
  }
}
