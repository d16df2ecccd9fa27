/*
 * Shows vibe items as image cells. Each cell's width comes from the parent's height times the
 * item's width-to-height ratio. Binding tags the view with its item, sets that width and loads the
 * preview format's URL into a placeholder, with the error-bar drawable as fallback. Each holder
 * owns a pulse animator made by onClickAnimator, which is ended when the holder is recycled.
 */
package app.vibes2

import android.animation.Animator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.home.feed.ActionClickListener
import app.widgets.ErrorBarSkeletonProvider
import app.widgets.PulseAnimatorFactory
import com.calsara.wrc.keyboard.R
import com.qualeren.keyboard.utils.PlaceholderImageView

/**
 * [RecyclerView.Adapter] for a list of [VibeItem]s.
 */
public class VibesAdapter(
    private val onClickAnimator: PulseAnimatorFactory,
    val onItemClicked: (VibeItem) -> Unit,
    val onItemLongClicked: (VibeItem) -> Unit,
    private val styles: ErrorBarSkeletonProvider,
) : app.keyboard.vibes.VibesAdapter<VibeItem, VibesAdapter.VibeViewHolder>() {
    class VibeAdapterParams(
        val onClickAnimator: PulseAnimatorFactory,
        val styles: ErrorBarSkeletonProvider
    )
    // Parent height taken when the first holder is created; item widths are scaled from it.
    private var parentHeight: Int = 0
    override fun getItemCount(): Int = items.size
    override fun onBindViewHolder(
        holder: VibeViewHolder,
        position: Int
    ) {
        val vibe = items[position]
        holder.itemView.tag = vibe
        // With parentHeight 300 and ratio 1.5 the cell is 450 px wide; toInt drops any fraction.
        holder.itemView.layoutParams.width = (parentHeight * vibe.widthHeightRatio).toInt()
        holder.placeholder.setImage(styles.getErrorBarDrawable(), vibe.previewFormat.url)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): VibeViewHolder {
        // If the parent is not laid out yet its height is 0, so the check runs again when the next
        // holder is created.
        if (parentHeight == 0) parentHeight = parent.height
        return VibeViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.mocha_vibes_vibe, parent, false).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
        )
    }

    override fun onViewRecycled(holder: VibeViewHolder) {
        // Ending a running pulse first puts it in its final state before the holder shows another
        // item.
        if (holder.animator.isRunning) {
            holder.animator.end()
        }
    }

    inner class VibeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val placeholder: PlaceholderImageView = view.requireViewById(R.id.placeholder)
        val animator: Animator = onClickAnimator.createAnimator(placeholder)

        init {
            view.apply {
                setOnClickListener(
                    ActionClickListener(
                        this@VibeViewHolder, this@VibesAdapter,
                    )
                )
                setOnLongClickListener(VibeLongClickListener(this@VibesAdapter))
                // Setting a listener turns clickable and long-clickable on, so they are switched
                // off again after the listeners are attached.
                isClickable = false
                isLongClickable = false
            }
            placeholder.image.apply {
                adjustViewBounds = true
                // FIT_XY stretches the image to fill the cell, whose width already follows the
                // item's ratio.
                scaleType = ImageView.ScaleType.FIT_XY
            }
        }


    }
}
