/*
 * Specializes the search widget's state logic for a brand-focused layout: it forces expanded mode
 * and narrows the choice to two states, quick links or brands with suggestions. The parent's
 * emitInput and createState both read forceExpanded. As a result, every input emitted through
 * emitInput here carries deleting set to true, and every state is built with forceExpanded true.
 */
package com.qualeren.sdk.search.internal

import com.qualeren.sdk.search.internal.SearchDependencies as Dependencies
import com.qualeren.sdk.search.internal.SearchLayoutSizes as LayoutSizes

import android.content.Context
import com.qualeren.sdk.search.internal.SearchWidgetState.ViewConfig
import com.qualeren.sdk.search.internal.SearchWidgetViewModel.SearchWidgetInput

internal open class BrandSearchViewModel(
    context: Context, sdkContext: Dependencies,
    val brandTextProvider: LayoutSizes
) :
    SearchWidgetViewModel(context, sdkContext, brandTextProvider) {

    override val forceExpanded: Boolean = true

    /**
     * Unlike the parent, there is no single-brand, suggestions-only or empty state. Any input that
     * fails the quick-links test becomes BRANDS_SUGGESTIONS, even one with no results at all.
     */
    override fun computeState(input: SearchWidgetInput): SearchWidgetState {
        return if (input.hasQuickLinks() && input.searchText.isNullOrBlank() &&
            (!input.hasResults() || input.searchResults?.searchCensored == true)
        ) {
            // Quick links are capped at 18. The height comes from suggestionSizeFor rather than
            // the parent's quickLinkSize.
            createState(
                input,
                SearchWidgetState.StateType.QUICKLINKS,
                input.quickLinks?.take(18) ?: emptyList(),
                brands = null,
                ViewConfig(
                    showHeader = true,
                    showFooter = true,
                    heightProvider = {
                        brandTextProvider.suggestionSizeFor(input.deleting)
                    },
                    showDivider = false,
                    title = null,
                    styledTitle = null
                )
            )
        } else {
            // The styled title is built even when the search text is null, in which case it shows
            // empty quotes.
            createState(
                inputData = input,
                state = SearchWidgetState.StateType.BRANDS_SUGGESTIONS,
                suggestions = input.suggestionsWithText,
                brands = input.brands,
                view = ViewConfig(
                    showHeader = true,
                    showFooter = false,
                    heightProvider = {
                        val brandList = input.brands
                        val isDeleting: Boolean = input.deleting
                        if (brandList.isNotEmpty()) brandTextProvider.quickLinkSizeFor(
                            isDeleting
                        ) else brandTextProvider.suggestionSizeFor(isDeleting)
                    },
                    showDivider = false,
                    title = null,
                    styledTitle = buildSearchLinkText(input.searchText)
                )
            )
        }
    }
}
