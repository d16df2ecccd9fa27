/*
 * Adds spacing around RecyclerView items, with the layout rule fixed by the type value given at
 * construction.
 */
package app.providers

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

// type picks the layout: 0 splits the spacing between neighbours, 1 and 3 pad every side,
// 2 spaces a two-column grid, any other value spaces every item after the first
class GridSpacingDecoration(private val spacing: Int, private val type: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        when (type) {
            0 -> {
                val position = parent.getChildAdapterPosition(view)
                val itemCount = parent.adapter?.itemCount

                // Each pair of neighbours gets half the spacing from both sides, so spacing 16
                // gives a gap of 8 + 8. The first item has no left offset and the last item has no
                // right offset.
                if (position > 0) outRect.left = spacing / 2
                // When the adapter is missing, every item gets the right offset.
                if (itemCount == null || position < itemCount - 1) outRect.right = spacing / 2
            }
            1 -> {
                outRect.left = spacing
                outRect.right = spacing
                outRect.top = spacing
                outRect.bottom = spacing
            }
            2 -> {
                val position = parent.getChildAdapterPosition(view)
                outRect.top = 0
                // Only even positions get right spacing, so the left-column item carries the gap
                // between the two columns.
                outRect.right = if (position % 2 == 0) spacing else 0
                outRect.bottom = spacing
                outRect.left = 0
            }
            3 -> {
                outRect.left = spacing
                outRect.right = spacing
                outRect.top = spacing
                outRect.bottom = spacing
            }
            else -> {
                if (parent.getChildAdapterPosition(view) > 0) outRect.left = spacing
            }
        }
    }
}
