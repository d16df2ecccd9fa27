/*
 * JSON-mapped condition holding the lowest SDK level a trigger needs; null counts as no minimum.
 */
package com.qualeren.sdk.internal.framework.triggers

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ConditionMinAndroidVersion(
  @Json(name = "min_android_version") val minAndroidVersion: Int?,
) : Condition
