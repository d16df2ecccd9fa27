/*
 * Pairs an analytics row id with a click count only.
 */
package com.qualeren.sdk.internal.framework.database

data class AnalyticUpdateClicksEntity(
    @JvmField val id: Int,
    @JvmField val clicks: Int
)
