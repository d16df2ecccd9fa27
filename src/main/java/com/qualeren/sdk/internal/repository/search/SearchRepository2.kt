/*
 * Each implementation handles one search kind; null means that kind was skipped.
 */
package com.qualeren.sdk.internal.repository.search

import com.qualeren.sdk.SearchResult

internal interface SearchRepository2 {
  fun search(query: RawSearchQuery): List<SearchResult>?
}
