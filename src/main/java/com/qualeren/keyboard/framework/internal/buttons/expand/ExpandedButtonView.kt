/*
 * Draws one item of an expanded button grid: a themed background shape with a centered icon, an
 * optional notification dot on the shape's top-right corner, and an optional title underneath.
 * Theme colors, the shape and the dimensions are read once at construction. The setters change
 * state and then trigger a redraw, and setting the title also triggers a re-measure. refreshIcon()
 * mutates, tints and fades the icon, and every change to the icon or its look goes through it.
 * Width comes from super.onMeasure; height is the sum of the dot space, the shape, the gap and the
 * title.
 */
package com.qualeren.keyboard.framework.internal.buttons.expand

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.Drawable
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View

import bridezo.ToolbarStyle

import app.di.AppComponent
import app.di.ModuleProvider

import com.calsara.wrc.keyboard.R

class ExpandedButtonView : View {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    // Written directly by refreshIcon() so the icon setter isn't triggered again.
    private var iconDrawable: Drawable? = null

    /**
     * Setting the icon runs refreshIcon(), so a new drawable gets the current tint and enabled
     * alpha before it is drawn.
     */
    var icon: Drawable?
        get() = iconDrawable
        set(value) {
            iconDrawable = value
            refreshIcon()
        }

    /**
     * A redraw is enough here because the dot lies inside the space reserved by
     * notificationOuterRadius.
     */
    var hasNotifications: Boolean = false
        set(value) {
            field = value
            invalidate()
        }

    var useTint: Boolean = false
        set(value) {
            field = value
            refreshIcon()
        }

    var title: String? = null
        set(value) {
            field = value
            // The measured height includes the title's layout, so the view is measured again.
            requestLayout()
            invalidate()
        }

    private val theme: ToolbarStyle
    private val labelPaint: TextPaint
    private val itemWidth: Float
    private val itemHeight: Float
    private val notificationOuterRadius: Float
    private val notificationRadius: Float
    private val labelGap: Float
    private val clearPaint: Paint
    private val notificationPaint: Paint
    private val backgroundDrawable: Drawable

    init {
        val component = AppComponent.component
        theme = ToolbarStyle(ModuleProvider.provideSettings(component.module), component.createBackgroundStyles())
        labelPaint = TextPaint().apply {
            isAntiAlias = true
            textAlign = Paint.Align.CENTER
            color = theme.getTheme().kb_more_item_text.getValue(R.color.mocha_kb_more_item_text)
            textSize = resources.getDimension(R.dimen.mocha_expanded_buttons_item_label_text_size)
        }

        itemWidth = resources.getDimension(R.dimen.mocha_expanded_buttons_item_background_width)
        itemHeight = resources.getDimension(R.dimen.mocha_expanded_buttons_item_background_height)
        notificationOuterRadius =
            resources.getDimension(R.dimen.mocha_expanded_buttons_item_notification_outer_radius)
        notificationRadius =
            resources.getDimension(R.dimen.mocha_expanded_buttons_item_notification_radius)
        labelGap =
            resources.getDimension(R.dimen.mocha_expanded_buttons_item_label_background_gap)

        clearPaint = Paint().apply {
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
            isAntiAlias = true
        }
        notificationPaint = Paint().apply {
            color =
                theme.getTheme().kb_more_item_notification_color.getValue(R.color.mocha_kb_more_item_notification_color)
            isAntiAlias = true
        }
        backgroundDrawable =
            theme.getTheme().kb_more_item_background_shape.getValue(R.drawable.mocha_kb_more_item_background_shape)
        // The view draws into its own software layer, so the CLEAR circle in onDraw erases pixels
        // within that layer.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    }

    /**
     * Builds a new StaticLayout at the current measured width on every call, and returns null when
     * there is no title.
     */
    private fun get_title() =
        title?.let { StaticLayout.Builder.obtain(it, 0, it.length, labelPaint, measuredWidth).build() }

    fun refreshIcon() {
        // mutate() gives the drawable its own state, so these tint and alpha changes don't reach
        // other users of the same resource.
        iconDrawable = iconDrawable?.mutate()?.apply {
            // An enabled icon is fully opaque; a disabled one uses the theme integer as a
            // percentage, e.g. 40 gives alpha (0.4 × 255).toInt() = 102.
            val enableState = if (isEnabled) 100 else
                theme.getTheme().kb_more_items_state_disabled_type_state.getIntValue(R.integer.mocha_kb_more_items_state_disabled_type_state)
            // Only a tinted icon takes the theme's color; an icon with its own colors keeps them.
            if (useTint) setTint(theme.getTheme().kb_more_items_color.getValue(R.color.mocha_kb_more_items_color))
            else setTintList(null)
            alpha = ((enableState / 100f) * 0xFF).toInt()
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // The shape is centered horizontally (width 100 and itemWidth 60 give 20) and pushed down
        // by the dot's outer radius so the dot isn't cut off at the top.
        val backgroundLeftOffset = (measuredWidth - itemWidth) / 2
        val backgroundTopOffset = notificationOuterRadius
        val titleHorizontalOffset = measuredWidth / 2f
        val titleVerticalOffset = backgroundTopOffset + itemHeight + labelGap
        canvas.save()
        canvas.translate(titleHorizontalOffset, titleVerticalOffset)
        get_title()?.draw(canvas)
        canvas.restore()
        canvas.save()
        canvas.translate(backgroundLeftOffset, backgroundTopOffset)
        backgroundDrawable.apply {
            setBounds(0, 0, itemWidth.toInt(), itemHeight.toInt())
            draw(canvas)
        }
        icon?.apply {
            // Centers the icon by its intrinsic size, e.g. itemWidth 60 and intrinsicWidth 24 give
            // left 18 and right 42.
            val left = (itemWidth - intrinsicWidth) / 2
            val top = (itemHeight - intrinsicHeight) / 2
            val right = (itemWidth + intrinsicWidth) / 2
            val bottom = (itemHeight + intrinsicHeight) / 2
            setBounds(left.toInt(), top.toInt(), right.toInt(), bottom.toInt())
            draw(canvas)
        }
        if (hasNotifications) {
            // The clear circle cuts a ring into the shape's top-right corner, and the smaller
            // colored dot is then drawn inside that ring.
            canvas.drawCircle(itemWidth, 0f, notificationOuterRadius, clearPaint)
            canvas.drawCircle(itemWidth, 0f, notificationRadius, notificationPaint)
        }
        canvas.restore()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // super.onMeasure sets measuredWidth first, which get_title() needs; a missing title adds
        // 0.
        val labelHeight = notificationOuterRadius + itemHeight + labelGap + (get_title()?.height ?: 0)
        setMeasuredDimension(measuredWidth, labelHeight.toInt())
    }

    /**
     * The alpha in refreshIcon() depends on isEnabled, so the icon is refreshed after the state
     * changes.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        refreshIcon()
    }
}
