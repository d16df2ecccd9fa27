/*
 * Measures the social hub's info card at a fixed width from resources and at the full offered
 * height. When the description does not fit below the title, it widens the description by
 * re-measuring it alone. It then measures the whole layout again, adding the extra width to the
 * card. binding must be assigned before the first measure pass, because onMeasure reads it.
 */
package com.qualeren.keyboard.miviLor.internal

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.bindings.MiviLorInfoItemBinding
import com.calsara.wrc.keyboard.R

/**
 * Widens the view step by step until the description fits into the height
 * that is left below the title.
 */
internal class MiviLorInfoItemView(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs) {

    /**
     * Reading this before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var binding: MiviLorInfoItemBinding

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // This first pass ignores the parent's width spec, and it forces the offered height size
        // as EXACTLY whatever mode the parent passed.
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(
                resources.getDimensionPixelSize(R.dimen.mocha_social_hub_info_width),
                MeasureSpec.EXACTLY,
            ),
            MeasureSpec.makeMeasureSpec(
                MeasureSpec.getSize(heightMeasureSpec),
                MeasureSpec.EXACTLY,
            ),
        )

        val marginVertical =
            resources.getDimensionPixelSize(R.dimen.mocha_social_hub_content_vertical_margin)
        val labelTopMargin =
            resources.getDimensionPixelSize(R.dimen.mocha_social_hub_info_description_margin_top)
        // Example: card 300 px, margin 16, title 40, label margin 8, leaving 236 px for the
        // description.
        val maxHeightForFirstTextView = measuredHeight - marginVertical -
            binding.title.measuredHeight - labelTopMargin
        val targetView = binding.description

        // Strict comparison: a description exactly as tall as the space left still counts as not
        // fitting.
        if (targetView.measuredHeight < maxHeightForFirstTextView) {
            return
        }

        // Ten density-independent pixels, truncated; for example, density 2.75 gives 27 px.
        val step = (resources.displayMetrics.density * 10).toInt()
        val originalWidth = targetView.measuredWidth
        var currentWidth = originalWidth
        // Measuring unconstrained gives the description's unwrapped width, which caps the widening
        // loop.
        targetView.measure(
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
        )
        val unconstrainedWidth = targetView.measuredWidth

        // Runs at least once; the loop ends once the description is shorter than the space left
        // or the width reaches the description's unconstrained width.
        do {
            currentWidth += step
            targetView.measure(
                MeasureSpec.makeMeasureSpec(currentWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(
                    maxHeightForFirstTextView,
                    MeasureSpec.AT_MOST,
                ),
            )
        } while (targetView.measuredHeight >= maxHeightForFirstTextView &&
            currentWidth < unconstrainedWidth)

        // Example: original width 200, three steps of 27 px give 281, so the card grows by 81. The
        // final width can pass the unconstrained width by less than one step.
        val width = measuredWidth + (currentWidth - originalWidth)
        // A second pass lays the children out again at the widened card width.
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(
                MeasureSpec.getSize(heightMeasureSpec),
                MeasureSpec.EXACTLY,
            ),
        )
    }
}
