/*
 * A trigger condition holding an optional array of nested conditions, read from the JSON key
 * "and". A generated Moshi adapter handles it.
 */
package com.qualeren.sdk.internal.framework.triggers

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ConditionAnd(
    @Json(name = "and")
    val conditions: Array<@JvmSuppressWildcards Condition>?
) : Condition {
    /**
     * Overridden because data-class equality on arrays compares references. Here contentEquals
     * compares elements, and a null array equals only another null array.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ConditionAnd

        if (conditions != null) {
            if (other.conditions == null) return false
            if (!conditions.contentEquals(other.conditions)) return false
        } else if (other.conditions != null) return false

        return true
    }

    /**
     * Consistent with equals: the array's contentHashCode, or 0 when it is null.
     */
    override fun hashCode(): Int {
        return conditions?.contentHashCode() ?: 0
    }
}
