package com.qualeren.sdk.internal.repository.location

import com.qualeren.sdk.internal.TraceRegistry
import timber.log.Timber

/** Logs this value at info level. */
internal fun Any.infoLog() = Timber.i(toString())

/**
 * Runs [block] as the traced section [name]: records it in the [TraceRegistry] while it runs and
 * logs how long it took.
 */
internal fun <T> trace(name: String, block: () -> T): T {
    val trace = TraceRegistry.Trace(System.currentTimeMillis(), TraceRegistry.traceCount++)
    TraceRegistry.traces[name] = trace
    try {
        return block()
    } finally {
        TraceRegistry.traceCount--
        trace.lastUsedTime = System.currentTimeMillis()
        Timber.v("$name took ${trace.lastUsedTime - trace.startTime}ms")
    }
}
