/*
 * Gives a settings list its top and bottom padding from dimension resources, with no side padding.
 */
package com.qualeren.keyboard.inputmethod.latin.settings

import androidx.recyclerview.widget.RecyclerView
import com.calsara.wrc.keyboard.R

internal fun RecyclerView.applyListStyle() = apply {
    setPadding(
        0,
        resources.getDimensionPixelSize(R.dimen.mocha_settings_padding_top),
        0,
        resources.getDimensionPixelSize(R.dimen.mocha_settings_padding_bottom)
    )
    // Lets children draw beyond their bounds, for example into the padding.
    clipChildren = false
}
