/*
 * Lays out vibe items in equal-width columns, with each item's height taken from its aspect ratio.
 * The column width is measured from the parent's inner width on the first onCreateViewHolder after
 * attachment, then reused. onBindViewHolder tags each view with its item, which
 * VibeLongClickListener2 reads, then sets the height and loads the preview. Each holder owns an
 * animator from onClickAnimator, and the adapter ends it when the holder is recycled.
 */
package app.vibes2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.home.feed.ActionClickListener
import app.widgets.ErrorBarSkeletonProvider
import app.widgets.PulseAnimatorFactory
import app.keyboard.vibes.VibesAdapter
import com.calsara.wrc.keyboard.R
import com.qualeren.keyboard.utils.PlaceholderImageView

class VibesAdapter3(
    private val onClickAnimator: PulseAnimatorFactory,
    val onVibePressed: (VibeItem) -> Unit,
    val onVibeLongPressed: (VibeItem) -> Unit,
    private val styles: ErrorBarSkeletonProvider,
    private val columnCount: Int,
) : VibesAdapter<VibeItem, RecyclerView.ViewHolder>() {

    /**
     * A value of 0 means not yet measured; attaching to a RecyclerView resets it, so the next
     * created holder measures again.
     */
    private var columnWidth = INVALID_POSITION

    override fun getItemCount() = items.size

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        columnWidth = 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as VibeViewHolder
        val item = items[position]

        viewHolder.itemView.tag = item
        // The height keeps the item's ratio, e.g. a 344 column with a ratio of 1.5 gives 229.
        viewHolder.itemView.layoutParams.height = (columnWidth / item.widthHeightRatio).toInt()

        PlaceholderImageView.d(
            viewHolder.placeholderView, styles.getErrorBarDrawable(),
            item.previewFormat.url, null, 4
        )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        if (columnWidth == 0) {
            // Padding is excluded, e.g. a width of 1080 with 24 on each side over 3 columns gives
            // 344.
            columnWidth = Math.rint(
                (((parent.width - parent.paddingLeft - parent.paddingRight).toFloat()) / columnCount)
                    .toDouble()
            )
                .toInt()
        }

        val view = LayoutInflater.from(parent.context).inflate(R.layout.mocha_vibes_vibe, parent, false)
        // The MATCH_PARENT height is only provisional; onBindViewHolder replaces it for each item.
        val params = ViewGroup.LayoutParams(columnWidth, ViewGroup.LayoutParams.MATCH_PARENT)
        view.layoutParams = params

        return VibeViewHolder(view)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        val animator = (holder as VibeViewHolder).animator
        // Ending jumps the animation to its final state, so a reused view does not keep animating
        // when it shows its next item.
        if (animator.isRunning) animator.end()
    }

    inner class VibeViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        internal val placeholderView: PlaceholderImageView = view.requireViewById(R.id.placeholder)
        internal val animator = onClickAnimator.createAnimator(placeholderView)

        init {
            view.setOnClickListener(ActionClickListener(this, this@VibesAdapter3))
            view.setOnLongClickListener(VibeLongClickListener2(this@VibesAdapter3))
            // Setting a listener makes a view clickable, so these two lines switch clicking and
            // long-clicking back off after the listeners are attached.
            view.isClickable = false
            view.isLongClickable = false

            val image = placeholderView.image
            image.adjustViewBounds = true
            image.scaleType = ImageView.ScaleType.FIT_XY
        }
    }

    companion object {
        private const val INVALID_POSITION = 0
    }

    class AdapterDependencies(
        val onClickAnimator: PulseAnimatorFactory,
        val styles: ErrorBarSkeletonProvider,
    )
}
