/*
 * Draws one theme item's download state over the whole view. Complete and Failed draw a
 * button-sized background shape with a centered icon. Downloading fills the view, prints the
 * percentage and draws a progress arc. Any other state draws nothing. Setting the state only
 * triggers a redraw, and the stroke width, font and text size come from style attributes read once
 * in init.
 */
package com.qualeren.keyboard.framework.settings.internal.themes

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import app.download.ThemeItem.ThemeItemState

import com.calsara.wrc.keyboard.R

class ThemeStateView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    companion object {
        const val NO_STATE = 0
    }

    var state: ThemeItemState = ThemeItemState.Idle
        set(value) {
            field = value
            invalidate()
        }

    private val loadingBackgroundPaint = Paint()
    private val textPaint = Paint().apply { isAntiAlias = true }
    private val arcPaint = Paint().apply {
        style = Paint.Style.STROKE
        isAntiAlias = true
    }
    private val bounds = Rect()

    init {
        // Indices 0, 1 and 2 below follow the order of this attribute array; a missing dimension
        // falls back to 1f.
        context.obtainStyledAttributes(
            attrs,
            intArrayOf(
                R.attr.mocha_settings_themes_state_downloading_arc_width,
                R.attr.mocha_settings_themes_state_downloading_text_font,
                R.attr.mocha_settings_themes_state_downloading_text_size
            ),
            0,
            0
        ).run {
            arcPaint.strokeWidth = getDimension(0, 1f)
            loadingBackgroundPaint.color =
                context.getColor(R.color.mocha_ma_themes_buttons_loading_background_color)

            // TypedArray.getFont needs API 26, so older versions load the font resource id through
            // ResourcesCompat; a missing id leaves a null, default typeface.
            val fontFamily = if (Build.VERSION.SDK_INT >= 26) {
                getFont(1)
            } else {
                val fontId: Int = getResourceId(1, -1)
                if (fontId != -1)
                    ResourcesCompat.getFont(
                        context,
                        fontId
                    ) else null
            }
            textPaint.typeface = fontFamily
            textPaint.textSize = getDimension(2, 1f)

            // The TypedArray must be recycled once its values are read.
            recycle()
        }
    }

    fun drawCenteredByIntrinsicSize(canvas: Canvas, drawable: Drawable) {
        val w = drawable.intrinsicWidth
        val h = drawable.intrinsicHeight
        // Example: width 100 and a drawable 24 wide give horizontal bounds 38 to 62.
        val x = (width * 0.5f - w * 0.5f).toInt()
        val y = (height * 0.5f - h * 0.5f).toInt()
        drawable.setBounds(x, y, w + x, h + y)
        drawable.draw(canvas)
    }

    fun drawCenteredByButtonSize(canvas: Canvas, drawable: Drawable) {
        val iconSize =
            context.resources.getDimensionPixelSize(R.dimen.mocha_settings_theme_button_size)
        // Integer division: width 101 and iconSize 40 give x 30.
        val x = (width - iconSize) / 2
        val y = (height - iconSize) / 2
        drawable.setBounds(x, y, x + iconSize, y + iconSize)
        drawable.draw(canvas)
    }

    override fun onDraw(canvas: Canvas) {
        // Copying the property into a local lets the is-check smart-cast it to Downloading.
        when (val state = state) {
            ThemeItemState.Complete -> {
                ContextCompat.getDrawable(context, R.drawable.mocha_ma_themes_buttons_background_shape)?.let { drawCenteredByButtonSize(canvas, it) }
                ContextCompat.getDrawable(context, R.drawable.mocha_ma_themes_buttons_applied_type_icon)?.let { drawCenteredByIntrinsicSize(canvas, it) }
            }
            ThemeItemState.Failed -> {
                ContextCompat.getDrawable(context, R.drawable.mocha_ma_themes_buttons_background_shape)?.let { drawCenteredByButtonSize(canvas, it) }
                ContextCompat.getDrawable(context, R.drawable.mocha_ma_themes_buttons_download_type_icon)?.let { drawCenteredByIntrinsicSize(canvas, it) }
            }
            is ThemeItemState.Downloading -> {
                val downloaded = state.downloaded
                // bounds first holds the view's drawing rect for the background, and is later
                // overwritten with the text bounds.
                getDrawingRect(bounds)
                canvas.drawRect(bounds, loadingBackgroundPaint)
                // downloaded is treated as a fraction and truncated, so 0.456 gives "45%".
                val text = "${(downloaded * 100).toInt()}%"

                textPaint.color = context.getColor(R.color.mocha_ma_themes_buttons_loading_text)
                arcPaint.color = context.getColor(R.color.mocha_ma_themes_buttons_loading_color)
                textPaint.getTextBounds(text, 0, text.length, bounds)

                val x = width * 0.5f
                val y = height * 0.5f
                // Shifting left by half the text width centers the text horizontally; putting the
                // baseline half the text height below center centers the glyphs vertically.
                canvas.drawText(text, x - bounds.width() * 0.5f, y - bounds.height() * 0.5f + bounds.height(), textPaint)

                // The arc's square is three times the text size and centered on the view, so the
                // arc rings the percentage.
                val arcSize = 3 * textPaint.textSize
                val left = x - arcSize * 0.5f
                val top = y - arcSize * 0.5f
                // Starts at -90°, the top, and sweeps clockwise by 360 × downloaded, so 0.25 gives
                // a quarter circle ending at the right.
                canvas.drawArc(
                    left,
                    top,
                    left + arcSize,
                    top + arcSize,
                    -90f,
                    360 * downloaded,
                    false, arcPaint
                )
            }
            else -> Unit
        }
    }
}
