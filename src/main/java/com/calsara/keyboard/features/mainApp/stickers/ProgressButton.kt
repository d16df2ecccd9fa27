/*
 * Stacks a full-size horizontal ProgressBar under a full-size button inside a FrameLayout, so the
 * button's background and text are drawn over the bar's progress. Both children are built once in
 * init, and each setter forwards to one of them. setButtonText also lets the button wrap its text
 * when this layout itself has a wrap_content width.
 */
package com.calsara.keyboard.features.mainApp.stickers

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatButton
import androidx.core.widget.TextViewCompat
import com.calsara.wrc.keyboard.R

/**
 * Horizontal progress bar with a button laid over it.
 */

class ProgressButton(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    /**
     * The bar is added first, so it is drawn beneath the button.
     */
    val bar: ProgressBar
    val button: AppCompatButton

    init {
        // The horizontal style attribute gives a determinate bar whose progress runs from 0 to
        // ProgressBar's default max of 100.
        bar = ProgressBar(
            getContext(),
            null,
            android.R.attr.progressBarStyleHorizontal
        )
        bar.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        addView(bar)

        // A defStyleAttr of 0 leaves out the theme's button style, so text appearance, size,
        // padding and background are all set by hand below.
        button = AppCompatButton(getContext(), null, 0).apply {
            TextViewCompat.setTextAppearance(this, R.style.main_app_core_text)
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            minWidth = context.resources.getDimensionPixelSize(R.dimen.main_app_stickers_pack_item_progress_button_min_width)
            textAlignment = View.TEXT_ALIGNMENT_CENTER
            setBackgroundResource(R.drawable.main_app_stickers_button_background)
            isAllCaps = false
            val horizontalPadding = context.resources.getDimensionPixelSize(R.dimen.main_app_stickers_progress_button_padding_horizontal)
            // Vertical padding is taken from this layout, not from the button
            setPadding(
                horizontalPadding,
                this@ProgressButton.paddingTop,
                horizontalPadding,
                this@ProgressButton.paddingBottom
            )
            // The dimension is already in pixels, so the PX unit stops it from being scaled a
            // second time.
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                context.resources.getDimensionPixelSize(R.dimen.main_app_stickers_progress_button_text_size).toFloat()
            )
            gravity = Gravity.CENTER
        }
        addView(button)
    }

    /**
     * A null drawable keeps the current one rather than clearing it.
     */
    fun setProgressBarBackground(progressDrawable: Drawable?) {
        if (progressDrawable != null) {
            bar.progressDrawable = progressDrawable
        }
    }

    fun setButtonBackground(background: Drawable) {
        button.background = background
    }

    /**
     * ProgressBar clamps values outside 0..max; with the default max, 50 fills half the bar.
     */
    fun setProgressPercent(progressPercent: Int) {
        bar.progress = progressPercent
    }

    fun setButtonText(text: String) {
        button.text = text
        // The button only switches from match_parent to wrap_content when this layout wraps its
        // content, and once the switch is made it stays.
        if (layoutParams.width == LayoutParams.WRAP_CONTENT) {
            button.layoutParams.width = LayoutParams.WRAP_CONTENT
        }
    }

    fun setTextButtonColor(textColor: Int) {
        button.setTextColor(textColor)
    }

    fun setProgressVisibility(isVisible: Boolean) {
        bar.visibility = if (isVisible) View.VISIBLE else View.GONE
    }
}
