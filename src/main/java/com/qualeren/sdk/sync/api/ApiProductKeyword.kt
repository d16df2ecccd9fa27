package com.qualeren.sdk.sync.api

import com.qualeren.sdk.MochaSdkException
import com.qualeren.sdk.internal.framework.api.response.DiffableVibe
import com.qualeren.sdk.internal.framework.database.KeywordEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Wire model for one product keyword in a diff. Field presence is enforced only in
 * toProductKeywordEntity.
 */
@JsonClass(generateAdapter = true)
class ApiProductKeyword(
    @Json(name = "uid")
    @JvmField
    val uid: String?,
    @Json(name = "product_uid")
    val productUid: String?,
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
     * Fails on the first missing field, in the order uid, product UID, keyword. diffOperation is
     * not checked.
     */
    @Throws(MochaSdkException::class)
    fun toProductKeywordEntity(): KeywordEntity {
        uid ?: throw MochaSdkException("No UID specified for product keyword")
        productUid ?: throw MochaSdkException("No product-UID specified for keyword")
        keyword ?: throw MochaSdkException("No keyword specified for product keyword")

        // internalId is always 0 here. The server uid goes into id.
        return KeywordEntity(
            internalId = 0,
            id = uid,
            productUid = productUid,
            text = keyword
        )
    }
}
