package com.qualeren.keyboard.themesButton.internal.list

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import app.themes.ClientFactory
import com.calsara.wrc.keyboard.R
import themes.ThemeState

/**
 * The overlay of a theme tile in the keyboard's themes panel: the applied mark on the selected
 * theme, the download mark on a theme to download, each on its background shape, centred; nothing
 * for the other states.
 */
class ThemeStateView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private var styles: ClientFactory? = null

    var state: ThemeState.State? = null
        set(value) {
            field = value
            invalidate()
        }

    fun setStyles(styles: ClientFactory) {
        this.styles = styles
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val resources = styles?.current() ?: return
        when (state) {
            ThemeState.State.Selected -> {
                drawCentered(canvas, resources.kb_theme_applied_background_shape.getValue(R.drawable.mocha_kb_theme_applied_background_shape))
                drawCentered(canvas, resources.kb_theme_applied_icon.getValue(R.drawable.mocha_kb_theme_applied_icon))
            }
            ThemeState.State.Downloadable -> {
                drawCentered(canvas, resources.kb_theme_downloadable_background_shape.getValue(R.drawable.mocha_kb_theme_downloadable_background_shape))
                drawCentered(canvas, resources.kb_theme_downloadable_icon.getValue(R.drawable.mocha_kb_theme_downloadable_icon))
            }
            else -> Unit
        }
    }

    // At the drawable's own size, or the whole view when it has none (a plain shape).
    private fun drawCentered(canvas: Canvas, drawable: Drawable) {
        val w = drawable.intrinsicWidth.takeIf { it > 0 } ?: width
        val h = drawable.intrinsicHeight.takeIf { it > 0 } ?: height
        val x = (width - w) / 2
        val y = (height - h) / 2
        drawable.setBounds(x, y, x + w, y + h)
        drawable.draw(canvas)
    }
}
