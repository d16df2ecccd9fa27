/*
 * Handles a brand click by reporting it to analytics and passing a BrandClickEvent to brandClicks.
 * It then navigates either to the brand's search URL, with the caller's matching keywords
 * substituted, or to the brand's own link.
 */
package com.qualeren.sdk.internal.framework.route

import com.qualeren.sdk.Brand
import com.qualeren.sdk.analytics.AnalyticEvent
import com.qualeren.sdk.internal.SingleEventLiveData
import com.qualeren.sdk.internal.framework.analytics.Analytics
import com.qualeren.sdk.internal.toLocaleLowerCase
import coroutines.o_2

internal class BrandClickRoute(val navigation: Navigator, val analytics: Analytics) {
    val brandClicks: o_2<AnalyticEvent.BrandClickEvent> = SingleEventLiveData()

    fun onBrandClick(
        brand: Brand,
        position: Int,
        keywords: Collection<String>?
    ) {
        analytics.trackClick("brand", brand.id)
        brandClicks.i(AnalyticEvent.BrandClickEvent(brand, position))

        val brandSearchUrl = brand.searchUrl
        val brandKeywords = brand.keywords
        // The plain link is used when the search URL is null or empty, lacks the %keywords%
        // placeholder, or either keyword collection is null or empty.
        val destination = if (brandSearchUrl.isNullOrEmpty() ||
            !brandSearchUrl.contains("%keywords%") ||
            keywords.isNullOrEmpty() ||
            brandKeywords.isNullOrEmpty()
        ) {
            null
        } else {
            val filtered = LinkedHashSet<String>()
            // Matching uses the locale-lowercased keyword, so only lowercase entries in
            // brandKeywords can match, while the caller's original casing is kept. LinkedHashSet
            // drops duplicates and keeps first-seen order.
            for (keyword in keywords) {
                val lower = keyword.toLocaleLowerCase()
                if (lower in brandKeywords) {
                    filtered.add(keyword)
                }
            }
            // For example, keywords Red and shoes that both match turn %keywords% into
            // Red%2Bshoes, where %2B is an encoded plus. With no matches, the code falls back to
            // the link.
            if (filtered.isEmpty()) null
            else brandSearchUrl.replace("%keywords%", filtered.joinToString("%2B"))
        }
        if (destination != null) {
            navigation.navigate(destination)
        } else {
            // If the link URL is null, no navigation happens.
            brand.link.url?.let { navigation.navigate(it) }
        }
    }
}
