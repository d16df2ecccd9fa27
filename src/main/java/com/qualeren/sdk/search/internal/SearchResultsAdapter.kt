/*
 * Turns a diffed list of search results into rows of several kinds for a RecyclerView.
 * getItemViewType maps each result's class, and for brands the query's state type, to a private
 * view-type code. onCreateViewHolder inflates a layout and holder for that code, and
 * onBindViewHolder binds by holder class, casting the item to the matching result type. The query
 * property is read only while rows are typed or bound, so assigning it does not refresh rows
 * already on screen.
 */
package com.qualeren.sdk.search.internal

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import com.calsara.wrc.keyboard.R
import com.qualeren.sdk.Brand
import com.qualeren.sdk.MochaSdkException
import com.qualeren.sdk.Product
import com.qualeren.sdk.QuickLink
import com.qualeren.sdk.SearchResult
import com.qualeren.sdk.Suggestion
import com.qualeren.sdk.search.MochaSearchWidget
import com.qualeren.sdk.search.internal.viewholder.BrandSubtitleViewHolder
import com.qualeren.sdk.search.internal.viewholder.BrandViewHolder
import com.qualeren.sdk.search.internal.viewholder.ProductViewHolder
import com.qualeren.sdk.search.internal.viewholder.QuickLinkViewHolder
import com.qualeren.sdk.search.internal.viewholder.SearchViewHolder
import com.qualeren.sdk.search.internal.viewholder.SuggestionViewHolder

import extensions.inflate

internal class SearchResultsAdapter(
  private val theme: MochaSearchWidget.Theme,
  private val isExpanded: () -> Boolean,
  context: Context
) : ListAdapter<SearchResult, SearchViewHolder>(SearchResultDiffCallback()) {
  var query: SearchWidgetState? = null
  /**
   * Read once from resources at construction, in pixels.
   */
  private val suggestionHeight =
      context.resources.getDimensionPixelSize(R.dimen.mocha_search_widget_suggestion_height)

  override fun getItemViewType(position: Int): Int {
    // For example, a Brand while the query type is SINGLE_BRAND gets code 2 and the vertical
    // layout. Any other type, including a null query, gives code 1.
    return when (val item = getItem(position)) {
      is Brand ->
          when (query?.type) {
            SearchWidgetState.StateType.SINGLE_BRAND -> VIEW_TYPE_BRAND_VERTICAL
            else -> VIEW_TYPE_BRAND
          }
      is Product -> VIEW_TYPE_PRODUCT
      is QuickLink -> VIEW_TYPE_QUICK_LINK
      is Suggestion -> VIEW_TYPE_SUGGESTION
      else -> throw MochaSdkException("Item type not specified $item")
    }
  }

  override fun onBindViewHolder(holder: SearchViewHolder, position: Int) {
    when (holder) {
      is BrandViewHolder -> {
        val brand = getItem(position)
        val keywords = query?.searchKeywords
        holder.bind(brand as Brand, keywords)
      }
      is BrandSubtitleViewHolder -> {
        val brand = getItem(position)
        val keywords = query?.searchKeywords
        holder.bind(brand as Brand, keywords)
      }
      is ProductViewHolder -> {
        val product = getItem(position)
        holder.product = product as Product
      }
      is QuickLinkViewHolder -> {
        val quickLink = getItem(position)
        holder.bind(quickLink as QuickLink)
      }
      is SuggestionViewHolder -> {
        // The height is set on every bind because holders are recycled. For example, a list
        // holding one suggestion while the widget is collapsed fills the parent, and a list of two
        // gets the fixed suggestionHeight.
        holder.itemView.layoutParams.height =
            if (currentList.size == 1 && !isExpanded())
                ViewGroup.LayoutParams.MATCH_PARENT
            else suggestionHeight
        val suggestion = getItem(position)
        val prefix = query?.searchText
        holder.bind(suggestion as Suggestion, prefix)
        // Marks the item itself after binding, so the flag stays on the object held in
        // currentList.
        suggestion.hasShown = true
      }
      else -> throw MochaSdkException("Unknown holder: $holder for position: $position")
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchViewHolder {
    return when (viewType) {
      VIEW_TYPE_QUICK_LINK ->
          QuickLinkViewHolder(parent.inflate(R.layout.mocha_view_holder_quick_link), theme)
      VIEW_TYPE_PRODUCT ->
          SuggestionViewHolder(parent.inflate(R.layout.mocha_view_holder_search_product), theme)
      VIEW_TYPE_SUGGESTION ->
          SuggestionViewHolder(parent.inflate(R.layout.mocha_view_holder_search_suggestion), theme)
      VIEW_TYPE_BRAND_VERTICAL ->
          BrandSubtitleViewHolder(
              parent.inflate(R.layout.mocha_view_holder_search_brand_vertical), theme)
      VIEW_TYPE_BRAND ->
          BrandViewHolder(parent.inflate(R.layout.mocha_view_holder_search_brand), theme)
      else -> throw MochaSdkException("onCreateViewHolder::Unsupported view type: $viewType")
    }
  }

  /**
   * The codes only need to be distinct from each other, since they never leave this adapter.
   */
  companion object {
    private const val VIEW_TYPE_QUICK_LINK = 0
    private const val VIEW_TYPE_BRAND = 1
    private const val VIEW_TYPE_BRAND_VERTICAL = 2
    private const val VIEW_TYPE_SUGGESTION = 3
    private const val VIEW_TYPE_PRODUCT = 4
  }
}
