/*
 * Converts between JSON strings and ConditionContext.ContextType. Only browser and messaging are
 * matched exactly; every other string, including any and unknown values, maps to ANY. Writing ANY
 * gives any, so all three values round-trip.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.qualeren.sdk.internal.framework.triggers.ConditionContext
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

internal class ApiTriggerConditionContextContextAdapter {
    @FromJson
    fun fromString(string: String): ConditionContext.ContextType = if (string == "browser") {
        ConditionContext.ContextType.BROWSER
    } else if (string == "messaging") {
        ConditionContext.ContextType.MESSAGING
    } else {
        ConditionContext.ContextType.ANY
    }

    @ToJson
    fun toJson(context: ConditionContext.ContextType): String = when (context) {
        ConditionContext.ContextType.BROWSER -> "browser"
        ConditionContext.ContextType.MESSAGING -> "messaging"
        ConditionContext.ContextType.ANY -> "any"
    }
}
