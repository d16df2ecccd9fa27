/*
 * Holds a brand record decoded from JSON, with every field nullable so a missing or null key never
 * stops decoding, and the string arrays may also hold null elements. Only uid and diffOperation
 * satisfy DiffableVibe, and the other fields are payload. Creatives nests the image entries found
 * under the creatives key. ApiBrand is a plain class rather than a data class, so two instances
 * compare by identity.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class ApiBrand(
    @Json(name = "uid") override val uid: String?,
    @Json(name = "type") val type: String?,
    @Json(name = "title") val title: String?,
    @Json(name = "shortName") val shortName: String?,
    @Json(name = "link") val link: String?,
    @Json(name = "offerLabel") val offerLabel: String?,
    @Json(name = "description") val description: String?,
    @Json(name = "creatives") val creatives: Creatives?,
    @Json(name = "rank") val rank: Int?,
    @Json(name = "site") val site: String?,
    @Json(name = "rootDomain") val rootDomain: String?,
    @Json(name = "search_terms") val searchTerms: Array<String?>?,
    @Json(name = "hashtags") val hashtags: Array<String?>?,
    @Json(name = "keywords") val keywords: Array<String?>?,
    @Json(name = "searchUrl") val searchUrl: String?,
    @Json(name = "recommendable") val recommendable: Boolean?,
    @Json(name = "categories") val categories: Array<String?>?,
    @Json(name = "diffOperation") override val diffOperation: String?
) : DiffableVibe {

    /**
     * Unlike the outer arrays, icons is declared with non-null elements.
     */
    @JsonClass(generateAdapter = true)
    class Creatives(
        @Json(name = "favicon") val favicon: String?,
        @Json(name = "logo") val logo: String?,
        @Json(name = "logosqr") val logosqr: String?,
        @Json(name = "icons") val icons: Array<String>?
    )
}
