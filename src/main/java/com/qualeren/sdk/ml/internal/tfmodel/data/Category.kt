/*
 * Moshi-parsed model category: a name plus an optional lower/upper precision threshold, which is
 * null when the JSON omits it.
 */
package com.qualeren.sdk.ml.internal.tfmodel.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Category(
  @JvmField @Json(name = "name") val name: String,
  @JvmField @Json(name = "precision_threshold") val precisionThreshold: PrecisionThreshold? = null,
) {

  @JsonClass(generateAdapter = true)
  data class PrecisionThreshold(
    @JvmField @Json(name = "lower") val lower: Float,
    @JvmField @Json(name = "upper") val upper: Float,
  )

  /**
   * Printing a category shows only its name.
   */
  override fun toString(): String = name
}
