/*
 * Draws a toolbar button whose activated state adds a slanted highlight behind the icon. When the
 * notification flag is set, it also adds a dot at the icon's right edge, set inside a transparent
 * ring cut from what lies beneath. The view uses a software layer so CLEAR-mode paints erase
 * pixels already drawn in this onDraw. The highlight colour comes from a callback the owner must
 * assign before the view is drawn activated. The dot colour is read from a toolbar style obtained
 * from the app component at construction.
 */
package com.qualeren.keyboard.framework.toolbar.internal

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import androidx.appcompat.widget.o_2
import com.calsara.wrc.keyboard.R
import app.di.AppComponent
import bridezo.ToolbarStyle

@SuppressLint("AppCompatCustomView")
class ButtonView(context: Context, attrs: AttributeSet?) : o_2(context, attrs) {

    /**
     * Setting the flag invalidates the view so the dot appears or disappears on the next draw.
     */
    var hasNotification: Boolean = false
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Read on every draw while activated, so drawing in that state before it is assigned throws.
     */
    lateinit var getPressedBackgroundColor: () -> Int

    private val theme: ToolbarStyle

    init {
        // The style is fetched once per view and reused for every draw.
        theme = AppComponent.component.createToolbarStyle()
        setLayerType(LAYER_TYPE_SOFTWARE, null) // to ensure PorterDuff CLEAR working
    }

    private val notificationPaint = Paint()
        .apply { isAntiAlias = true }

    private val clearPaint = Paint()
        .apply {
            // Shapes drawn with this paint erase to transparent instead of adding colour.
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
            isAntiAlias = true
        }

    // Paint used to draw the highlight.
    private val highlightPaint = Paint()
        .apply {
            isAntiAlias = true
            style = Paint.Style.FILL
        }

    // Pre allocating path eliminates the need of allocating this object in onDraw.
    private val highlightPath = Path()

    override fun onDraw(canvas: Canvas) {
        // Draw the highlight.
        if (isActivated) {
            val path = highlightPath
           highlightPaint.color = getPressedBackgroundColor()
            path.reset()

            val toolbarWidth = width
            val toolbarHeight = height
            val slantTopOffset = resources.getDimension(R.dimen.mocha_toolbar_button_highlight_top_offset)
            // The slant size is a quarter of the height below the top offset. With height 48 and
            // offset 8 it is 10.
            val slantSize = (toolbarHeight - slantTopOffset) * 0.25f

            // Fills a strip slantSize tall along the bottom edge, from 38 to 48 in that example.
            canvas.drawRect(0f, toolbarHeight - slantSize, toolbarWidth.toFloat(), toolbarHeight.toFloat(), highlightPaint)

            // Cut corners using PorterDuff.Mode.CLEAR
            canvas.drawRoundRect(-slantSize, 0f, slantSize, toolbarHeight.toFloat(), slantSize, slantSize, clearPaint)
            // Together with the call above, erases rounded bands centred on the left and right
            // edges, which curves the strip's two ends.
            canvas.drawRoundRect(toolbarWidth - slantSize, 0f, toolbarWidth + slantSize, toolbarHeight.toFloat(), slantSize, slantSize, clearPaint)

            // Draw slant
            canvas.drawRoundRect(slantSize, slantTopOffset, toolbarWidth - slantSize, toolbarHeight.toFloat(), slantSize, slantSize, highlightPaint)
        }

        // Draw the icon
        super.onDraw(canvas)

        // Draw button notification, but only if enabled or activated.
        if (hasNotification && (isActivated || isEnabled)) {
            val resources = context.resources

            val notificationInnerCircleRadius = resources.getDimension(R.dimen.mocha_toolbar_button_notification_inner_circle_radius)
            val notificationOuterCircleRadius = resources.getDimension(R.dimen.mocha_toolbar_button_notification_outer_circle_radius)
            // The dot's horizontal centre: with a 100 px canvas and a 24 px icon it is 62, the
            // icon's right edge when the icon is centred.
            val notificationCenterX = (canvas.width + drawable.intrinsicWidth) / 2f
            // The dot's vertical centre sits at the button's vertical padding.
            val notificationCenterY = resources.getDimension(R.dimen.mocha_toolbar_button_padding_vertical)

            // The colour is looked up from the style on every draw rather than stored in the paint
            // once.
            notificationPaint.color = theme.getTheme().kb_toolbar_item_notification_color.getValue(R.color.mocha_kb_toolbar_item_notification_color)

            // Cut out small section with outer circle above the image
            canvas.drawCircle(notificationCenterX, notificationCenterY, notificationOuterCircleRadius, clearPaint)

            // Draw notification
            canvas.drawCircle(notificationCenterX, notificationCenterY, notificationInnerCircleRadius, notificationPaint)
        }
    }
}
