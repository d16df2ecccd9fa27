/*
 * Clips a bitmap to the icon mask's shape. The mask is stretched to the output size, and then the
 * source is drawn with SRC_IN, so only pixels under the mask's opaque area survive. Decoded masks
 * are cached in the shared BitmapCache under the size key.
 */
package com.qualeren.sdk.widgets

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import c3.d_2
import com.calsara.wrc.keyboard.R
import com.qualeren.sdk.MochaSdkException
import i3.e_2
import java.security.MessageDigest

/**
 * Clips a bitmap to the shape of the icon mask drawable.
 */
class SquircleTransform(
    private val context: Context,
    private val size: Int,
) : e_2() {

    override fun b(messageDigest: MessageDigest) {
        // The key bytes combine ID and size, the same fields that equals and hashCode use, so
        // equal transforms produce identical cache keys.
        messageDigest.update("$ID$size".toByteArray())
    }

    override fun c(
        pool: d_2,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int,
    ): Bitmap {
        // The lock makes check-and-decode atomic for callers here. A failed decode throws
        // MochaSdkException and leaves nothing cached for that size.
        val mask = synchronized(BitmapCache.bitmaps) {
            BitmapCache.bitmaps.getOrPut(size) {
                BitmapFactory
                    .decodeResource(context.resources, R.drawable.mocha_icon_mask)
                    .takeIf { it != null }
                    ?: throw MochaSdkException("Unable to create mask bitmap")
            }
        }

        val result = pool.d(outWidth, outHeight, Bitmap.Config.ARGB_8888).apply {
            setHasAlpha(true)
        }
        val canvas = Canvas(result)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        val target = RectF(0f, 0f, outWidth.toFloat(), outHeight.toFloat())
        canvas.drawBitmap(mask, null, target, paint)
        // SRC_IN keeps the source only where the mask has already put alpha. Both bitmaps fill the
        // same target rect.
        paint.xfermode = SRC_IN_XFERMODE
        canvas.drawBitmap(toTransform, null, target, paint)
        paint.xfermode = null

        return result
    }

    /**
     * Only size decides equality. Two instances with different contexts but the same size are
     * treated as interchangeable.
     */
    override fun equals(other: Any?) = other is SquircleTransform && other.size == size

    override fun hashCode() = ID.hashCode() + size

    companion object {
        private val ID = SquircleTransform::class.java.name + ".1"
        private val SRC_IN_XFERMODE = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    }
}
