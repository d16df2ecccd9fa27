package logging

import timber.log.Timber

/** Logs this throwable as an error with [message]. */
internal fun Throwable.logE(message: String) = Timber.e(this, message)
