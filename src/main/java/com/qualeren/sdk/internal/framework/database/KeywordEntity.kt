package com.qualeren.sdk.internal.framework.database

/**
 * One keyword of one product (the products_keywords table), found by productUid.
 */
internal data class KeywordEntity(
    @JvmField val rowid: Int,
    @JvmField val uid: String,
    @JvmField val productUid: String,
    @JvmField val keyword: String,
)
