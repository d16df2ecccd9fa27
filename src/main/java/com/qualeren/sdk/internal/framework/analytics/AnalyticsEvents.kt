package com.qualeren.sdk.internal.framework.analytics

import com.qualeren.sdk.internal.framework.database.QuickLinkWithLinks

internal class AnalyticsEvents {

    /**
     * A quick link's score: its weight from the server (1 when it has none) times its
     * click-through rate; NaN while it has had neither clicks nor impressions.
     */
    fun getAnalyticsValue(item: QuickLinkWithLinks): Double {
        val clicks = item.analytic?.clicks ?: 0
        val impressions = item.analytic?.impressions ?: 0
        return (item.quickLinkEntity.value ?: 1.0) * clicks.toDouble() / impressions
    }
}
