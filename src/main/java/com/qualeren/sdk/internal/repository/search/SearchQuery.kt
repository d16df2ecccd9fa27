/*
 * Holds the query text, its terms and a filter-word flag.
 */
package com.qualeren.sdk.internal.repository.search

internal data class SearchQuery(
    val text: String,
    val terms: Set<String>,
    val hasFilterWords: Boolean
)
