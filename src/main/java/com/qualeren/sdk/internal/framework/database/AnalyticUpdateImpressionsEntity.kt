/*
 * Pairs an analytics row id with an impression count only.
 */
package com.qualeren.sdk.internal.framework.database

data class AnalyticUpdateImpressionsEntity(
    @JvmField val id: Int,
    @JvmField val impressions: Int
)
