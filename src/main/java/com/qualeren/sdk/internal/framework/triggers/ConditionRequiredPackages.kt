/*
 * Condition listing package names that all have to be installed. The array is required, and
 * equality goes by its contents.
 */
package com.qualeren.sdk.internal.framework.triggers

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ConditionRequiredPackages(
  @Json(name = "required_packages") val packages: Array<String>,
) : Condition {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as ConditionRequiredPackages

    // Order matters: the same names in a different order are not equal.
    if (!packages.contentEquals(other.packages)) return false

    return true
  }

  override fun hashCode(): Int {
    return packages.contentHashCode()
  }
}
