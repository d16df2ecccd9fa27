/*
 * Binds search results as brand rows, inflating one brand layout for every position and handing
 * each row the current query's keywords at bind time. Since query is a plain property, changing it
 * alone does not rebind rows already shown.
 */
package com.qualeren.sdk.search.internal

import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import com.calsara.wrc.keyboard.R
import com.qualeren.sdk.Brand
import com.qualeren.sdk.SearchResult
import com.qualeren.sdk.search.MochaSearchWidget
import com.qualeren.sdk.search.internal.viewholder.BrandViewHolder

import extensions.inflate

internal class BrandAdapter(private val theme: MochaSearchWidget.Theme) :
  ListAdapter<SearchResult, BrandViewHolder>(SearchResultDiffCallback()) {
  var query: SearchWidgetState? = null
  override fun onBindViewHolder(holder: BrandViewHolder, position: Int) {
    val brand = getItem(position)
    val keywords = query?.searchKeywords
    // The cast throws if a non-Brand result is submitted. Keywords are null when no query has been
    // set.
    holder.bind(brand as Brand, keywords)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrandViewHolder {
    return BrandViewHolder(parent.inflate(R.layout.mocha_view_holder_search_brand), theme)
  }
}
