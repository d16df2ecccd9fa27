/*
 * Grid layout manager whose generate methods always hand out the grid's own LayoutParams, sized by
 * default to fill the cross axis; attach and detach just forward to the superclass.
 */
package com.qualeren.sdk.search.internal

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

internal class CustomGridLayoutManager : GridLayoutManager {
    protected constructor() : super(null, 0)

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
    }

    override fun onDetachedFromWindow(view: RecyclerView) {
        super.onDetachedFromWindow(view)
    }

    /**
     * Children wrap along the scroll axis and fill the other one: horizontal grids get
     * WRAP_CONTENT width and MATCH_PARENT height, and vertical grids get the reverse.
     */
    override fun generateDefaultLayoutParams(): LayoutParams {
        return if (orientation == HORIZONTAL) {
            LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        } else {
            LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    override fun generateLayoutParams(c: Context?, attrs: AttributeSet?): LayoutParams {
        return LayoutParams(c, attrs)
    }

    /**
     * Both branches copy the given params into a grid LayoutParams, so params from another parent
     * type are converted before use.
     */
    override fun generateLayoutParams(lp: ViewGroup.LayoutParams?): LayoutParams {
        return if (lp is ViewGroup.MarginLayoutParams) {
            LayoutParams(lp)
        } else {
            LayoutParams(lp)
        }
    }
}
