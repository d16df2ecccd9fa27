/*
 * Feeds a RecyclerView with real pack rows followed by a run of skeleton rows. Positions below the
 * pack count are view type 0 and bind a PackView; the placeholderCount positions after them are
 * type 1 and show only a loading drawable. Callers replace or remove packs through the two public
 * methods, which notify the RecyclerView, while placeholderCount is set directly. Pack rows send
 * taps on the row and on its button to the two callbacks given at construction.
 */
package stickers.packs

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding.MainAppStickersPackItemBinding
import app.keyboard.support.setDebouncedClickListener
import com.calsara.wrc.keyboard.R
import com.qualeren.keyboard.utils.PlaceholderImageView

internal class PackListAdapter(
    private val onPackClick: (PackView) -> Unit,
    private val onButtonClick: (PackView) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Backing list for the pack rows, owned by the adapter and replaced wholesale by updatePacks.
     */
    private val packs: MutableList<PackView> = mutableListOf()
    /**
     * Number of skeleton rows after the packs; setting it notifies nothing, so the caller must
     * trigger a refresh afterwards.
     */
    var placeholderCount = 0

    init {
        // Stable ids let RecyclerView keep row views matched to packs across the full refreshes
        // done by updatePacks.
        setHasStableIds(true)
    }

    /**
     * Pack rows use the pack's hashCode, which PackView derives from id alone, so a pack keeps its
     * row id while its progress or state changes; skeleton rows use their position.
     */
    override fun getItemId(position: Int) = when (getItemViewType(position)) {
        0 -> packs[position].hashCode().toLong()
        else -> position.toLong()
    }

    /**
     * Example: with 3 packs and placeholderCount 4, positions 0 to 2 are type 0 and positions 3 to
     * 6 are type 1.
     */
    override fun getItemViewType(position: Int) = when {
        position < packs.size -> 0
        else -> 1
    }

    override fun getItemCount() = packs.size + placeholderCount

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        when (viewType) {
            0 -> PackViewHolder(
                MainAppStickersPackItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            else -> PlaceholderViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.main_app_core_placeholder_list_item,
                    parent,
                    false
                ) as PlaceholderImageView
            ).apply {
                // Full width, height from the content.
                image.layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is PackViewHolder -> {
                // Safe to index because type 0 is only given to positions below packs.size.
                val pack = packs[position]
                holder.binding.apply {
                    this.pack = pack
                    // Listeners are set on every bind so a recycled holder calls back with the
                    // pack now shown, not an earlier one.
                    root.setDebouncedClickListener { onPackClick(pack) }
                    buttons.button.setDebouncedClickListener { onButtonClick(pack) }
                    // Fills only as many image slots as both the layout and the URL list allow, so
                    // a pack with fewer URLs leaves the later slots empty, as in a new row.
                    repeat(minOf(images.childCount, pack.stickerUrls.size)) { index ->
                        (images.getChildAt(index) as? PlaceholderImageView)?.setImage(
                            placeholder = holder.placeholder ?: return,
                            image = pack.stickerUrls[index]
                        )
                    }
                    // Clears slots past the URL count so a recycled row does not keep another
                    // pack's images, e.g. 5 slots and 3 URLs clears slots 3 and 4; this loop is
                    // not reached when the holder has no placeholder drawable, since the return
                    // above leaves the whole method.
                    for (index in pack.stickerUrls.size until images.childCount) {
                        (images.getChildAt(index) as? PlaceholderImageView)?.setDrawable(null)
                    }
                }
            }
            is PlaceholderViewHolder -> {
                // Looked up on each bind; if it cannot be loaded the view keeps whatever it showed
                // before.
                val placeholder = ContextCompat.getDrawable(
                    holder.itemView.context,
                    R.drawable.mocha_ma_skeleton_loader_shape
                )

                placeholder?.let {
                    holder.image.setPlaceholder(it, false)
                }
            }
        }
    }

    /**
     * placeholderCount is left as it is, so existing skeleton rows stay after the new packs.
     */
    fun updatePacks(newPacks: List<PackView>) {
        packs.clear()
        packs.addAll(newPacks)
        notifyDataSetChanged()
    }

    fun removePack(pack: PackView) {
        // indexOf matches by id because PackView.equals compares only ids, so a copy with other
        // state still finds its row; -1 means absent and nothing changes.
        val index = packs.indexOf(pack)
        if (index > -1) {
            packs.removeAt(index)
            notifyItemRangeRemoved(index, 1)
        }
    }

    inner class PackViewHolder(val binding: MainAppStickersPackItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Loaded once per holder and passed as the loading image to every sticker slot it binds.
         */
        val placeholder: Drawable? = ContextCompat.getDrawable(
            binding.root.context,
            R.drawable.mocha_ma_skeleton_loader_shape
        )
    }

    inner class PlaceholderViewHolder(val image: PlaceholderImageView) :
        RecyclerView.ViewHolder(image)
}
