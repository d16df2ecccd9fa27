/*
 * Builds a search request through chained setters that each return the same instance, then turns
 * it into a RawSearchQuery together with a term set supplied by the caller. The brand, product and
 * suggestion flags start false and the vibe and category filters start null, so a fresh Search
 * carries only its text and channel. clone gives an independent copy that can be changed without
 * touching the original.
 */
package com.qualeren.sdk

import android.view.inputmethod.EditorInfo
import androidx.annotation.Keep
import com.qualeren.sdk.internal.repository.search.RawSearchQuery

/**
 * A class to configure a search.
 */
@Keep class Search @JvmOverloads constructor(
  text: String,
  val channel: SearchChannel = SearchChannel.defaultChannel,
) {
  var text = text

  var editorInfo: EditorInfo? = null
    private set
  private var searchSuggestions = false
  private var searchBrands = false
  private var searchProducts = false
  private var searchVibes: Set<Vibe.Type>? = null
  private var searchCategories: Set<String>? = null

  fun text(text: String) = apply { this.text = text }

  fun editorInfo(editorInfo: EditorInfo?) =
    apply { this.editorInfo = editorInfo }

  fun suggestions(searchSuggestions: Boolean = true) =
    apply { this.searchSuggestions = searchSuggestions }

  fun brands(searchBrands: Boolean = true) =
    apply { this.searchBrands = searchBrands }

  fun products(searchProducts: Boolean = true) =
    apply { this.searchProducts = searchProducts }

  /**
   * An empty vararg stores null rather than an empty set, so calling vibes() with no arguments
   * clears an earlier filter; duplicate types collapse in the set.
   */
  fun vibes(vararg types: Vibe.Type) =
    apply { searchVibes = types.takeIf { it.isNotEmpty() }?.toSet() }

  fun categories(vararg categories: String) =
    apply { this.searchCategories = categories.takeIf { it.isNotEmpty() }?.toSet() }

  /**
   * Turns on brands, products and suggestions at once, records the editor info, and returns this
   * same Search.
   */
  @Keep fun quickLinkResults(editorInfo: EditorInfo) =
    editorInfo(editorInfo)
      .brands()
      .products()
      .suggestions()

  /**
   * Categories are copied along with the other filters.
   */
  internal fun clone(): Search {
    return Search(text, channel).also { search ->
      search.editorInfo = editorInfo
      if (searchBrands) {
        search.brands()
      }
      if (searchProducts) {
        search.products()
      }
      if (searchSuggestions) {
        search.suggestions()
      }
      // A stored set is never empty, so passing it back through vibes() rebuilds the same set
      // rather than turning it into null.
      searchVibes?.let { vibeTypes ->
        search.vibes(*vibeTypes.toTypedArray())
      }
      searchCategories?.let { categoryNames ->
        search.categories(*categoryNames.toTypedArray())
      }
    }
  }

  /**
   * Categories are passed on to the raw query here; clone does not pick up text edits made later
   * on the original.
   */
  @JvmName("toRawSearchQuery")
  internal fun toRawSearchQuery(terms: Set<String>) =
    RawSearchQuery(
      text = text,
      terms = terms,
      searchChannel = channel,
      searchBrands = searchBrands,
      searchProducts = searchProducts,
      searchSuggestions = searchSuggestions,
      searchVibes = searchVibes,
      searchCategories = searchCategories,
    )
}
