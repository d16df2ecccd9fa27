/*
 * Describes one product from the API, with every field nullable, two string arrays, and a nested
 * Creatives holding the product and logosqr strings.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * As a plain class rather than a data class, two instances with equal fields are not equal, and
 * the Array fields would compare by reference anyway.
 */
@JsonClass(generateAdapter = true)
internal class ApiProduct(
    @Json(name = "uid")
    override val uid: String?,
    @Json(name = "name")
    val name: String?,
    @Json(name = "shortName")
    val shortName: String?,
    @Json(name = "sector")
    val sector: String?,
    @Json(name = "price")
    val price: String?,
    @Json(name = "link")
    val link: String?,
    @Json(name = "offer_label")
    val offerLabel: String?,
    @Json(name = "rank")
    val rank: Int?,
    @Json(name = "rootDomain")
    val rootDomain: String?,
    @Json(name = "site")
    val site: String?,
    @Json(name = "keywords")
    val keywords: Array<String>?,
    @Json(name = "creatives")
    val creatives: Creatives?,
    @Json(name = "categories")
    val categories: Array<String>?,
    @Json(name = "diffOperation")
    override val diffOperation: String?,
) : DiffableVibe {
    @JsonClass(generateAdapter = true)
    class Creatives(@Json(name = "product") val product: String?, @Json(name = "logosqr") val logoQr: String?)
}
