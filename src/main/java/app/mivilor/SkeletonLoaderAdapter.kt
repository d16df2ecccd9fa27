/*
 * Supplies a RecyclerView with an effectively endless row of placeholder views. Each is 70% of the
 * parent's width and full height, and shows the keyboard style's skeleton shape.
 */
package app.mivilor

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calsara.wrc.keyboard.R
import com.qualeren.keyboard.utils.PlaceholderImageView

class SkeletonLoaderAdapter(
    private val styles: MiviLorStyles
) : androidx.recyclerview.widget.RecyclerView.Adapter<SkeletonLoaderAdapter.SkeletonViewHolder>() {

    /**
     * Read on every bind, so a change affects only views bound afterwards.
     */
    var animated = true

    override fun onBindViewHolder(holder: SkeletonViewHolder, position: Int) {
        with(holder.placeholderView) {
            setDrawable(styles.getKeyboardStyles().kb_error_bar_skeleton_loader_shape.getValue(R.drawable.mocha_kb_error_bar_skeleton_loader_shape), animated)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SkeletonViewHolder {
        return SkeletonViewHolder(
            PlaceholderImageView(parent.context).apply {
                // Example: a 1000 px wide parent gives 700 px wide items.
                layoutParams = RecyclerView.LayoutParams(
                    (parent.width * 0.7f).toInt(),
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
        )
    }

    /**
     * Integer.MAX_VALUE keeps scrolling going, since every position binds the same way.
     */
    override fun getItemCount(): Int = Integer.MAX_VALUE

    class SkeletonViewHolder(val placeholderView: PlaceholderImageView) :
        androidx.recyclerview.widget.RecyclerView.ViewHolder(placeholderView)
}
