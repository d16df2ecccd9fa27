/*
 * Holds one immutable snapshot of what the search widget should display. That covers the kind of
 * state, the state it replaced, the query, the items and optional brand items, and a ViewConfig
 * for header, footer, divider, title and height. Equality and hashing cover every field.
 * ViewConfig keeps identity equality, so two snapshots compare equal only when they also share the
 * same ViewConfig instance.
 */
package com.qualeren.sdk.search.internal

import android.text.Spanned
import com.qualeren.sdk.SearchResult

internal class SearchWidgetState internal constructor(
    @JvmField val type: StateType,
    @JvmField val previousType: StateType?, @JvmField val searchText: String?,
    @JvmField val searchKeywords: Set<String?>?,
    @JvmField val items: List<SearchResult?>,
    @JvmField val brandItems: List<SearchResult?>?,
    @JvmField val view: ViewConfig,
    @JvmField val forceExpanded: Boolean?
) {

    enum class StateType {
        EMPTY, QUICKLINKS, SINGLE_BRAND, SUGGESTIONS, BRANDS_SUGGESTIONS;

        companion object {
            /**
             * These are the states that show search results. publishState checks membership here
             * to detect a switch from EMPTY or QUICKLINKS into results.
             */
            val SuggestionsTypes: List<StateType> =
                listOf(BRANDS_SUGGESTIONS, SINGLE_BRAND, SUGGESTIONS)
        }
    }

    /**
     * The height is held as a function, so it is computed whenever the consumer calls it, not when
     * the config is built.
     */
    internal class ViewConfig internal constructor(
        @JvmField val showHeader: Boolean,
        @JvmField val showFooter: Boolean,
        @JvmField val heightProvider: () -> Int,
        @JvmField val showDivider: Boolean,
        @JvmField val title: String?,
        @JvmField val styledTitle: Spanned?
    )

    override fun toString(): String {
        return StringBuilder("""SearchWidgetState(state=""").append(type)
            .append(""", previousState=""").append(previousType)
            .append(""", searchText=""").append(searchText)
            .append(", searchKeywords=").append(searchKeywords)
            .append(", items=").append(items)
            .append(", brandItems=").append(brandItems)
            .append(", view=").append(view)
            .append(", forceExpanded=").append(forceExpanded)
            .append(')').toString()
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        // previousType may be null, and Kotlin's hashCode on a nullable receiver then gives 0,
        // matching the explicit elvis fallbacks below.
        result = 31 * result + previousType.hashCode()
        result = 31 * result + searchText.hashCode()
        result = 31 * result + searchKeywords.hashCode()
        result = 31 * result + items.hashCode()
        result = 31 * result + (brandItems?.hashCode() ?: 0)
        result = 31 * result + view.hashCode()
        result = 31 * result + (forceExpanded?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchWidgetState) return false
        if (type != other.type) return false
        if (previousType != other.previousType) return false
        if (searchText != other.searchText) return false
        if (searchKeywords != other.searchKeywords) return false
        if (items != other.items) return false
        if (brandItems != other.brandItems) return false
        if (view != other.view) return false
        if (forceExpanded != other.forceExpanded) return false
        return true
    }

}
