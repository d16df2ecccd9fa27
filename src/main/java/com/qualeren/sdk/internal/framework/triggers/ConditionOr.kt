/*
 * Condition that holds when any nested condition holds. equals and hashCode compare the array
 * contents rather than array identity.
 */
package com.qualeren.sdk.internal.framework.triggers

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ConditionOr(
  @Json(name = "or") val conditions: Array<Condition>?,
) : Condition {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as ConditionOr

    if (conditions != null) {
      if (other.conditions == null) return false
      // contentEquals calls each element's equals, so nested ConditionOr values also compare by
      // content.
      if (!conditions.contentEquals(other.conditions)) return false
    } else if (other.conditions != null) return false

    return true
  }

  override fun hashCode(): Int {
    // A null array hashes to 0.
    return conditions?.contentHashCode() ?: 0
  }
}
