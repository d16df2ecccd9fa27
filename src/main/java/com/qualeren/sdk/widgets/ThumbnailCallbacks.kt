/*
 * Listener for a thumbnail load's outcome. Thumbnail passes the listener itself as model.
 */
package com.qualeren.sdk.widgets

import android.graphics.Bitmap
import androidx.annotation.Keep

/**
 * Optional callbacks for thumbnail events
 */
@Keep
interface ThumbnailCallbacks {
    fun onThumbnailLoaded(model: Any?, resource: Bitmap)

    fun onThumbnailFailed(model: Any?)

    fun onThumbnailCleared(model: Any?)
}
