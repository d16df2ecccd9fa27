/*
 * Describes one vibe record as read from JSON, with its media entries nested as Creative, and
 * exposes uid and diffOperation through DiffableVibe. Every field is nullable. Only featured falls
 * back to false when its key is absent, while an explicit JSON null keeps it null.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType

@JsonClass(generateAdapter = true)
internal data class ApiVibe(
  @Json(name = "uid") override val uid: String?,
  @Json(name = "type") val type: String?,
  @Json(name = "created_at") val createdAt: Long?,
  @Json(name = "name") val name: String?,
  @Json(name = "thumbnail") val thumbnail: String?,
  @Json(name = "rank") val rank: Int?,
  @Json(name = "creatives") val creatives: List<Creative>?,
  @Json(name = "keywords") val keywords: Array<String>?,
  @Json(name = "featured") val featured: Boolean? = false,
  @Json(name = "categories") val categories: Array<String>?,
  @Json(name = "diffOperation") override val diffOperation: String?
) : DiffableVibe {

  @JsonClass(generateAdapter = true)
  data class Creative(
    @Json(name = "url") val url: String?,
    @Json(name = "type") val type: String?,
    @Json(name = "width") val width: Int? = 0,
    @Json(name = "height") val height: Int? = 0
  )

  private companion object {
    val creativesListType: ParameterizedType = Types.newParameterizedType(List::class.java, Creative::class.java)
  }
}
