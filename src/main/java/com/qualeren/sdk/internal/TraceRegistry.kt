/*
 * Process-wide mutable map of named traces plus a counter, with no locking.
 */
package com.qualeren.sdk.internal

internal object TraceRegistry {
    data class Trace(val startTime: Long, val stackLevel: Int) {
        var lastUsedTime: Long = 0L
    }

    @JvmField
    val traces: MutableMap<String, Trace> = mutableMapOf()
    @JvmField
    var traceCount = 0
}
