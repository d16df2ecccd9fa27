/*
 * Configures a page indicator from three theme attributes: dot radius, active colour and inactive
 * colour. Dynamic count lets the dot count follow the attached pager's adapter.
 */
package com.qualeren.keyboard.framework.activation.internal.benefits

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet

import com.calsara.wrc.keyboard.R
import com.rd.PageIndicatorView

class SliderIndicatorView(
    context: Context,
    attrs: AttributeSet?,
) : PageIndicatorView(context, attrs) {

    init {
        setDynamicCount(true)

        val typedArray = context.obtainStyledAttributes(
            attrs,
            intArrayOf(
                R.attr.mocha_activation_benefits_slider_dot_radius,
                R.attr.mocha_activation_benefits_bullets_active_color,
                R.attr.mocha_activation_benefits_bullets_inactive_color
            ),
            0,
            0
        )

        // The pixel dimension is divided by the system density, so 12px at density 3 gives 4. The
        // 1px fallback for a missing attribute truncates to 0 at any density above 1.
        radius = (
                typedArray.getDimension(
                    0,
                    1.0f
                ) / Resources.getSystem().displayMetrics.density
                ).toInt()
        // Indices 1 and 2 follow the order of the attribute array. A missing colour falls back to
        // 0, which is fully transparent.
        selectedColor = typedArray.getColor(1, 0)
        unselectedColor = typedArray.getColor(2, 0)
        typedArray.recycle()
    }
}
