/*
 * Forwards sync messages to Timber at verbose or debug level.
 */
package com.qualeren.sdk.sync

import timber.log.Timber

internal class SyncLog {

  fun log(s: String) {
    Timber.v(s)
  }

  fun logEvent(s: String) {
    Timber.d(s)
  }

  fun i(message: () -> String) = log(message())
}
