package com.qualeren.sdk.widgets

import android.graphics.Bitmap

/**
 * Mask bitmaps, keyed by size.
 */
object BitmapCache {
    /**
     * Plain mutable map with no locking or eviction; entries live for the process.
     */
    val bitmaps = mutableMapOf<Int, Bitmap>()
}
