/*
 * Holds one quick-link result with its link and an optional title and thumbnail.
 */
package com.qualeren.sdk

import androidx.annotation.Keep

@Keep data class QuickLink internal constructor(
  @JvmField internal val uid: String,
  val title: String?,
  val link: MochaLink,
  val thumbnail: String?,
) : SearchResult() {
  /**
   * A null title logs as the text "null".
   */
  override val logName: String
    get() = title.toString()

  override fun toString() = "QuickLink(uid=$uid, title=$title, link=$link, thumbnail=$thumbnail)"
}
