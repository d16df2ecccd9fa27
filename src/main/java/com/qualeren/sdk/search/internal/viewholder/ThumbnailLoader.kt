/*
 * Loads search thumbnails into image views at a square size read from one dimension resource, in
 * whatever shape the caller asks for.
 */
package com.qualeren.sdk.search.internal.viewholder

import android.content.Context
import android.widget.ImageView

import com.calsara.wrc.keyboard.R
import com.qualeren.sdk.widgets.Thumbnail

internal class ThumbnailLoader constructor(
    context: Context
) {
    internal val thumbnailWidth = context.resources.getDimensionPixelSize(R.dimen.mocha_quick_link_suggestion_thumb_dimen)
    internal val thumbnailHeight = context.resources.getDimensionPixelSize(R.dimen.mocha_quick_link_suggestion_thumb_dimen)

    internal fun loadThumbnail(
        imageView: ImageView,
        width: Int,
        height: Int,
        url: String?,
        shape: Thumbnail.Shape
    ): Unit? {
        // With no URL it returns null and loads nothing; otherwise it returns Unit once the
        // thumbnail has been handed to the image view.
        url ?: return null
        Thumbnail(
            url,
            width,
            height,
            shape = shape
        ).into(imageView)
        return Unit
    }
}
