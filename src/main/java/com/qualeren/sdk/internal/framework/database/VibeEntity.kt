package com.qualeren.sdk.internal.framework.database

import com.qualeren.sdk.Vibe
import com.qualeren.sdk.internal.typeFromString
import com.squareup.moshi.Moshi
import java.lang.reflect.ParameterizedType

/**
 * Cached vibe row; creatives are kept as a JSON string and parsed on read.
 */
internal class VibeEntity(
  val id: Int,
  val uid: String,
  val type: String,
  val createdAt: Long,
  val title: String?,
  val description: String?,
  val rank: Int,
  val recommendable: Boolean?,
  val creativesJson: String?,
  val thumbnail: String?,
) {
  /**
   * type is passed through typeFromString; rank and thumbnail are not copied.
   */
  fun toVibe(moshi: Moshi): Vibe = Vibe(
    uid = uid,
    type = typeFromString(type),
    createdAt = createdAt,
    title = title,
    description = description,
    recommendable = recommendable,
    creatives = creativesJson?.let {
      // Null JSON gives null creatives rather than an empty list.
      moshi.adapter<List<Vibe.Creative>>(creativeListType).fromJson(it)
    },
  )

  companion object {
    // Built once and reused by every toVibe call.
    private val creativeListType: ParameterizedType =
      qf.f_2.e(List::class.java, Vibe.Creative::class.java)
  }
}
