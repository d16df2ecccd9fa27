package com.qualeren.sdk.sync.api

import com.qualeren.sdk.MochaSdkException
import com.qualeren.sdk.internal.framework.api.response.DiffableVibe
import com.qualeren.sdk.internal.framework.database.BrandKeywordEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Wire model for one brand keyword in a diff. Every field is nullable because the JSON may omit
 * any of them, and presence is checked only in toBrandKeywordEntity.
 */
@JsonClass(generateAdapter = true)
class ApiBrandKeyword(
    @Json(name = "uid")
    @JvmField
    val uid: String?,
    @Json(name = "brand_uid")
    val brandUid: String?,
    @Json(name = "keyword")
    val keyword: String?,
    @Json(name = "diffOperation")
    @JvmField
    val diffOperation: String?,
) : DiffableVibe {

    override fun getUid(): String? {
        return uid
    }

    override fun getDiffOperation(): String? {
        return diffOperation
    }

    /**
     * Throws MochaSdkException on the first missing field, checked in the order uid, brand UID,
     * keyword. diffOperation is never required here.
     */
    fun toBrandKeywordEntity(): BrandKeywordEntity {
        uid ?: throw MochaSdkException("No UID specified for brand keyword")
        brandUid ?: throw MochaSdkException("No brand-UID specified for brand keyword")
        keyword ?: throw MochaSdkException("No keyword specified for brand keyword")

        // internalId is always 0 here. The entity is keyed by the server uid, passed as id.
        return BrandKeywordEntity(
            internalId = 0,
            id = uid,
            brandUid = brandUid,
            text = keyword
        )
    }
}
