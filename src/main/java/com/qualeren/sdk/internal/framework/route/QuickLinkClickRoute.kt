/*
 * Handles a quick-link click by reporting the link's uid to analytics and passing a
 * QuickLinkClickEvent to quickLinkClicks. An optional controller can then consume the click;
 * otherwise the route navigates to the link URL.
 */
package com.qualeren.sdk.internal.framework.route

import com.qualeren.sdk.QuickLink
import com.qualeren.sdk.QuickLinksController
import com.qualeren.sdk.analytics.AnalyticEvent
import com.qualeren.sdk.internal.SingleEventLiveData
import com.qualeren.sdk.internal.framework.analytics.Analytics
import coroutines.o_2

internal class QuickLinkClickRoute(val navigation: Navigator, val analytics: Analytics) {
    val quickLinkClicks: o_2<AnalyticEvent.QuickLinkClickEvent> = SingleEventLiveData()
    var quickLinksController: QuickLinksController? = null

    fun onQuickLinkClick(quickLink: QuickLink, position: Int) {
        analytics.trackClick("brand", quickLink.uid)
        quickLinkClicks.i(AnalyticEvent.QuickLinkClickEvent(quickLink, position))

        // The local copy lets the null check smart-cast the mutable property. Navigation happens
        // when no controller is set or its onQuickLinkClick returns false.
        val quickLinksController = quickLinksController
        if (quickLinksController == null || !quickLinksController.onQuickLinkClick(quickLink)) {
            quickLink.link.url?.let { navigation.navigate(it) }
        }
    }
}
