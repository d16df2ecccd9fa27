/*
 * Holds one product keyword from the sync API, with all fields nullable. It becomes a
 * KeywordEntity for the database only when uid, product uid and keyword are all set.
 */
package com.qualeren.sdk.sync.api

import com.qualeren.sdk.MochaSdkException
import com.qualeren.sdk.internal.framework.api.response.DiffableVibe
import com.qualeren.sdk.internal.framework.database.KeywordEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ApiProductKeyword(
    @Json(name = "uid")
    override val uid: String?,
    @Json(name = "product_uid")
    val productUid: String?,
    @Json(name = "keyword")
    val keyword: String?,
    @Json(name = "diffOperation")
    override val diffOperation: String?,
) : DiffableVibe {

    /**
     * The annotation lets Java callers see the thrown MochaSdkException as a checked exception.
     * Each elvis below throws on null and smart-casts the value.
     */
    @Throws(MochaSdkException::class)
    internal fun toProductKeywordEntity(): KeywordEntity {
        uid ?: throw MochaSdkException("No UID specified for product keyword")
        productUid ?: throw MochaSdkException("No product-UID specified for keyword")
        keyword ?: throw MochaSdkException("No keyword specified for product keyword")

        // The row id is always 0 here. The server uid goes into uid.
        return KeywordEntity(
            rowid = 0,
            uid = uid,
            productUid = productUid,
            keyword = keyword
        )
    }
}
