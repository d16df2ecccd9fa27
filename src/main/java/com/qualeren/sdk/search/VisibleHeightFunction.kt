/*
 * Maps a View to its height while visible, and to 0 when invisible or gone.
 */
package com.qualeren.sdk.search

import android.view.View

private object VisibleHeightFunction : (Any?) -> Any {
  override fun invoke(view: Any?): Any {
    view as View
    return if (view.visibility == View.VISIBLE) view.height else 0
  }
}
