/*
 * A text suggestion result whose log name is the text itself.
 */
package com.qualeren.sdk

import androidx.annotation.Keep

@Keep data class Suggestion internal constructor(val text: String) : SearchResult() {
  override val logName: String
    get() = text

  override fun toString() = "Suggestion(text=$text)"
}
