/*
 * Orders KeyboardTheme items by ascending sortOrder; comparing anything else throws
 * ClassCastException.
 */
package com.qualeren.sdk.internal.repository.keyboardthemes

import com.qualeren.sdk.KeyboardTheme

internal class KeyboardThemeComparator<T> : Comparator<T> {
  override fun compare(p0: T, p1: T): Int =
    compareValues(
      (p0 as KeyboardTheme).sortOrder,
      (p1 as KeyboardTheme).sortOrder,
    )
}
