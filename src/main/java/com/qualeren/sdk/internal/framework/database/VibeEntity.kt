/*
 * Holds a vibe row and converts it to the public Vibe model, decoding the creatives column from
 * JSON text with Moshi.
 */
package com.qualeren.sdk.internal.framework.database

import com.qualeren.sdk.Vibe
import com.qualeren.sdk.internal.typeFromString
import com.squareup.moshi.Moshi
import java.lang.reflect.ParameterizedType

internal class VibeEntity(
  @JvmField val rowid: Int,
  @JvmField val uid: String,
  @JvmField val type: String,
  @JvmField val createdAt: Long,
  @JvmField val name: String?,
  @JvmField val thumbnail: String?,
  @JvmField val mochaRank: Int,
  @JvmField val featured: Boolean?,
  @JvmField val creatives: String?,
  @JvmField val keywords: String?,
) {
  /**
   * type is passed through typeFromString; mochaRank and keywords are not copied, and an entity
   * carries no match score, so score is 0.0.
   */
  fun toVibe(moshi: Moshi): Vibe = Vibe(
    id = uid,
    type = typeFromString(type),
    createdAt = createdAt,
    name = name,
    thumbnail = thumbnail,
    featured = featured,
    score = 0.0,
    creatives = creatives?.let {
      // A null creatives column gives null creatives, while non-null text is parsed as a JSON list
      // of Vibe.Creative, and malformed JSON makes fromJson throw.
      moshi.adapter<List<Vibe.Creative>>(creativeListType).fromJson(it)
    },
  )

  companion object {
    // Built once and shared by every conversion, because Moshi needs the full List<Vibe.Creative>
    // type to pick the adapter at runtime.
    private val creativeListType: ParameterizedType =
      com.squareup.moshi.Types.newParameterizedType(List::class.java, Vibe.Creative::class.java)
  }
}
