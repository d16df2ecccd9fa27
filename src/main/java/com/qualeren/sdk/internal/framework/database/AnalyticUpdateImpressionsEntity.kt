package com.qualeren.sdk.internal.framework.database

/**
 * Partial row carrying only id and impressions, for updating the impression count.
 */
data class AnalyticUpdateImpressionsEntity(
    val id: Int,
    val impressions: Int
)
