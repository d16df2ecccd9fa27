package com.qualeren.sdk.internal.repository.ime

import timber.log.Timber

/** Logs this value at debug level. */
internal fun Any.debugLog() = Timber.d(toString())
