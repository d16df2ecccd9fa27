/*
 * The wire form of an advert. Every field is nullable, so parsing accepts partial records.
 * toEntity turns it into an AdvertEntity, and that is where required fields are enforced. uid,
 * externalId, rootDomain and link pass through requireNonNull with an "ApiAdvert Missing" message.
 * The other fields are copied as they are, with validFrom and validTo kept as threeten
 * LocalDateTime. uid and diffOperation also fulfil DiffableVibe.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.qualeren.sdk.internal.framework.database.AdvertEntity
import com.qualeren.sdk.internal.requireNonNull
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.threeten.bp.LocalDateTime as i_2

@JsonClass(generateAdapter = true)
internal class ApiAdvert(
    @Json(name = "uid")
    override val uid: String?,
    @Json(name = "external_id") val externalId: String?,
    @Json(name = "title") val title: String?,
    @Json(name = "description") val description: String?,
    @Json(name = "price") val price: String?,
    @Json(name = "valid_from") val validFrom: i_2?,
    @Json(name = "valid_to") val validTo: i_2?,
    @Json(name = "root_domain") val rootDomain: String?,
    @Json(name = "image") val image: String?,
    @Json(name = "image_width") val imageWidth: Int?,
    @Json(name = "image_height") val imageHeight: Int?,
    @Json(name = "link") val link: String?,
    @Json(name = "diffOperation")
    override val diffOperation: String?,
) : DiffableVibe {

    /**
     * Only uid, externalId, rootDomain and link are checked; diffOperation is not carried into the
     * entity.
     */
    fun toEntity() = AdvertEntity(
        uid = uid.requireNonNull("ApiAdvert Missing: uid"),
        externalId = externalId.requireNonNull("ApiAdvert Missing: externalId"),
        title = title,
        description = description,
        price = price,
        validFrom = validFrom,
        validTo = validTo,
        rootDomain = rootDomain.requireNonNull("ApiAdvert Missing: rootDomain"),
        image = image,
        imageWidth = imageWidth,
        imageHeight = imageHeight,
        link = link.requireNonNull("ApiAdvert Missing: link")
    )
}
