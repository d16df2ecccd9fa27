package com.qualeren.keyboard.utils.infiniteViewPager

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

/**
 * A pager that wraps round: moving past the last page shows the first, and before the first the
 * last.
 */
class InfiniteViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs) {

    private fun wrap(item: Int): Int {
        val count = adapter?.count ?: 0
        return if (count == 0) item else Math.floorMod(item, count)
    }

    override fun setCurrentItem(item: Int) {
        super.setCurrentItem(wrap(item))
    }

    override fun setCurrentItem(item: Int, smoothScroll: Boolean) {
        super.setCurrentItem(wrap(item), smoothScroll)
    }
}
