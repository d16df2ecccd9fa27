/*
 * A trigger condition naming a context type (BROWSER, MESSAGING or ANY) from the JSON key
 * "context"; the field is null when the key is absent.
 */
package com.qualeren.sdk.internal.framework.triggers

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ConditionContext(
    @Json(name = "context")
    val context: ContextType?
) : Condition {
    enum class ContextType { BROWSER, MESSAGING, ANY }
}
