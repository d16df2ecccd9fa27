/*
 * Base of result types; hasShown starts false and only module code sets it.
 */
package com.qualeren.sdk

import androidx.annotation.Keep

@Keep sealed class SearchResult {
  var hasShown = false
    internal set

  abstract val logName: String
}
