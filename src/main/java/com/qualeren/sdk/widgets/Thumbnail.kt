package com.qualeren.sdk.widgets

import android.content.Context
import android.graphics.Bitmap
import android.os.Looper
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import b3.k_2
import com.calsara.wrc.keyboard.R
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import i3.l_2
import r3.h_2
import s3.c_2
import v3.e_2
import java.lang.ref.WeakReference
import kotlin.math.max

/**
 * Widget for media thumbnails.
 *
 * @param [url] the url of the image
 * @param [placeholderDrawable] resource id of placeholder drawable to be used by the image widget. If not provided:
 * the square placeholder drawable will be used for [Shape.DEFAULT] & [Shape.SQUIRCLE] widgets and
 * the circular placeholder drawable will be shown for [Shape.CIRCLE] widget.
 * @param [shape] The shape to be used by the widget
 * @param [fromCacheOnly] If only image cache should be used
 */
@Keep
class Thumbnail(
    val url: String,
    var thumbWidth: Int = 0,
    var thumbHeight: Int = 0,
    @DrawableRes private var placeholderDrawable: Int = 0,
    val shape: Shape = Shape.DEFAULT,
    @JvmField val fromCacheOnly: Boolean = false,
) {
    @Keep
    enum class Shape {
        DEFAULT,
        CIRCLE,
        SQUIRCLE,
    }

    private fun Shape.getPlaceholderDrawable(): Int = when (this) {
        Shape.CIRCLE -> R.drawable.mocha_circle
        else -> R.drawable.mocha_square
    }

    /**
     * Target the given [imageView] with this [Thumbnail] request.
     */
    fun into(imageView: ImageView) = load(imageView.context, imageView = imageView)

    internal fun into(context: Context, target: c_2<Bitmap>) =
        load(context, target = target)

    fun into(context: Context, callbacks: ThumbnailCallbacks) {
        load(context, callbacks = callbacks)
    }

    private fun load(
        context: Context,
        imageView: ImageView? = null,
        callbacks: ThumbnailCallbacks? = null,
        target: c_2<Bitmap>? = null,
    ) {
        // Zero means unset, so an explicit size always wins over the dimension resources; after
        // the first load the fields keep the resolved sizes.
        if (thumbWidth == 0) {
            thumbWidth = context.resources.getDimensionPixelSize(R.dimen.mocha_thumbnail_width)
        }
        if (thumbHeight == 0) {
            thumbHeight = context.resources.getDimensionPixelSize(R.dimen.mocha_thumbnail_height)
        }

        // Cache-only requests get a different cache strategy from normal ones, chosen by the
        // fromCacheOnly flag.
        val requestOptions = h_2().apply {
            d(
                if (fromCacheOnly) {
                    k_2.a
                } else {
                    k_2.c
                },
            )

            // Only CIRCLE gets this transform on the options; SQUIRCLE is applied later on the
            // builder and DEFAULT gets neither.
            if (shape == Shape.CIRCLE) {
                q(l_2.b, CircleCrop())
            }
        }

        // Zero means no custom placeholder, so the shape picks the square or circle drawable.
        @DrawableRes val placeHolderDrawableResId = placeholderDrawable.takeIf { it != 0 }
            ?: shape.getPlaceholderDrawable()

        var requestBuilder = u2.b_2.e(context)
            .g()
            .k(placeHolderDrawableResId)
            .apply(requestOptions)
            .f(fromCacheOnly)
            .load(url)

        // The mask size is the larger side, so a 48 by 64 thumbnail uses size 64 for the cache key
        // and mask lookup.
        if (shape == Shape.SQUIRCLE) {
            requestBuilder = requestBuilder.s(
                SquircleTransform(context, size = max(thumbWidth, thumbHeight)),
                true,
            )
        }

        // Each non-null destination gets its own request from the same builder; the public entry
        // points pass exactly one.
        imageView?.run {
            requestBuilder.into(this)
        }

        target?.run {
            requestBuilder.into(target, null, requestBuilder, e_2.a)
        }

        // The callbacks go through a weak reference, so a listener that has been collected gets no
        // events.
        callbacks?.run {
            requestBuilder.into(
                CallbackTarget(
                    commonHandler,
                    callbacks,
                    thumbWidth,
                    thumbHeight,
                    WeakReference(callbacks),
                ),
                null,
                requestBuilder,
                e_2.a,
            )
        }
    }

    /**
     * One main-looper handler is shared by every thumbnail, so callbacks always arrive on the main
     * thread.
     */
    companion object {
        @Suppress("DEPRECATION")
        private val commonHandler = android.os.Handler(Looper.getMainLooper())
    }
}
