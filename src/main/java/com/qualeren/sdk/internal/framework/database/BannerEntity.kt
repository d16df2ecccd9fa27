package com.qualeren.sdk.internal.framework.database

import com.qualeren.sdk.Banner
import com.qualeren.sdk.internal.framework.api.response.ApiBanner
import com.squareup.moshi.Moshi

/**
 * A row of the banners table: the whole banner is kept as JSON in the json column.
 */
internal class BannerEntity(
    @JvmField val rowId: Int,
    @JvmField val uid: String,
    @JvmField val json: String,
) {
    /**
     * Null when the stored JSON does not parse or lacks a field that the public Banner needs.
     */
    fun toBanner(moshi: Moshi): Banner? {
        val banner = runCatching { moshi.adapter(ApiBanner::class.java).fromJson(json) }.getOrNull()
            ?: return null
        return Banner(
            id = banner.uid ?: return null,
            createdAt = banner.createdAt ?: return null,
            name = banner.name ?: return null,
            imageUrl = banner.imageUrl ?: return null,
            link = banner.link ?: return null,
        )
    }
}
