package com.qualeren.keyboard.utils

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A horizontal list whose items take the list's width and a height that keeps the given
 * width-to-height ratio (1.77 for 16:9 cards).
 */
class AspectRatioHorizontalLayoutManager(context: Context, private val ratio: Float) :
    LinearLayoutManager(context, HORIZONTAL, false) {

    override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
        val width = this.width - paddingLeft - paddingRight
        if (lp != null && width > 0) {
            lp.width = width
            lp.height = (width / ratio).toInt()
        }
        return super.checkLayoutParams(lp)
    }
}
