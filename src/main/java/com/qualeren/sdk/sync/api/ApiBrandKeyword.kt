/*
 * Holds one brand keyword as the sync API sends it, with every field nullable. It becomes a
 * BrandKeywordEntity only when uid, brand uid and keyword are all present. uid and diffOperation
 * fill the DiffableVibe contract.
 */
package com.qualeren.sdk.sync.api

import com.qualeren.sdk.MochaSdkException
import com.qualeren.sdk.internal.framework.api.response.DiffableVibe
import com.qualeren.sdk.internal.framework.database.BrandKeywordEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ApiBrandKeyword(
    @Json(name = "uid")
    override val uid: String?,
    @Json(name = "brand_uid")
    val brandUid: String?,
    @Json(name = "keyword")
    val keyword: String?,
    @Json(name = "diffOperation")
    override val diffOperation: String?,
) : DiffableVibe {

    fun toBrandKeywordEntity(): BrandKeywordEntity {
        // Each elvis check throws on null and smart-casts the property, so the entity below gets
        // non-null values. diffOperation is never checked.
        uid ?: throw MochaSdkException("No UID specified for brand keyword")
        brandUid ?: throw MochaSdkException("No brand-UID specified for brand keyword")
        keyword ?: throw MochaSdkException("No keyword specified for brand keyword")

        // The row id is always 0 here. The entity is keyed by the server uid.
        return BrandKeywordEntity(
            id = 0,
            uid = uid,
            brandUid = brandUid,
            keyword = keyword
        )
    }
}
