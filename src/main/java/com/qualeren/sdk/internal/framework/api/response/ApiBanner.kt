/*
 * Maps a banner record from JSON, with every field nullable, and turns it into a BannerEntity
 * whose json column is the whole object written back out through Moshi's adapter for ApiBanner, so
 * the stored JSON keeps the API key names.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.qualeren.sdk.internal.framework.database.BannerEntity
import com.qualeren.sdk.internal.requireNonNull
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi

@JsonClass(generateAdapter = true)
internal data class ApiBanner(
    @Json(name = "uid") override val uid: String?,
    @Json(name = "created_at") val createdAt: Long?,
    @Json(name = "name") val name: String?,
    @Json(name = "imageUrl") val imageUrl: String?,
    @Json(name = "link") val link: String?,
    @Json(name = "diffOperation") override val diffOperation: String?
) : DiffableVibe {

    fun toEntity(moshi: Moshi): BannerEntity {
        // uid is the only field checked before the entity is built, and the requireNonNull message
        // names it.
        val uid = uid.requireNonNull("ApiBanner Missing: uid")
        return BannerEntity(
            0,
            uid = uid,
            json = moshi.adapter(ApiBanner::class.java).toJson(this)
        )
    }
}
