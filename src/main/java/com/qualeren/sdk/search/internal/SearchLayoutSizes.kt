/*
 * Computes pixel sizes for search widget suggestions and quick links from dimension resources, and
 * switches to one shared available-space figure when the widget is expanded.
 */
package com.qualeren.sdk.search.internal

import android.content.Context
import com.calsara.wrc.keyboard.R

internal class SearchLayoutSizes(
    val context: Context,
    val columns: Int
) {
    private var maxWidth: () -> Int = { 1000 }
    private var minMargin: () -> Int = { 100 }
    val addressBarHeight = dimenPixels(R.dimen.mocha_search_widget_browser_address_bar_height)
    private val suggestionHeight =
        dimenPixels(R.dimen.mocha_search_widget_suggestion_height)
    private val quickLinkWidth = dimenPixels(R.dimen.mocha_quick_link_width)
    val quickLinkSize = quickLinkWidth

    private fun dimenPixels(id: Int): Int {
        return context.resources.getDimensionPixelSize(id)
    }

    /**
     * Collapsed suggestions get the height of two suggestion rows.
     */
    fun suggestionSizeFor(widgetExpanded: Boolean): Int {
        return if (widgetExpanded) availableSpace() else suggestionHeight * 2
    }

    fun quickLinkSizeFor(widgetExpanded: Boolean): Int {
        return if (widgetExpanded) availableSpace() else quickLinkSize
    }

    /**
     * Fixed width 1000, minus margin 100, minus one address bar height per column; with a 56px bar
     * and 3 columns, 1000 - 100 - 168 = 732.
     */
    private fun availableSpace(): Int {
        return maxWidth() - minMargin() - addressBarHeight * columns
    }
}
