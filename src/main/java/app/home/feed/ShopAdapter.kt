/*
 * Shows shop items in a ListAdapter, diffed by ObjectDiffCallback, as clipped images loaded from
 * each item's imageUrl behind a skeleton placeholder. A tap on the image goes through
 * ActionClickListener kind 2 to onItemClick. Clipping and the scale type are set once when a
 * holder is created, and binding only sets the image and the listener.
 */
package app.home.feed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.calsara.wrc.keyboard.R
import app.providers.ShopItem
import app.homebindings.ShopItemBinding

class ShopAdapter(onItemClick: (ShopItem) -> Unit) : ListAdapter<ShopItem, ShopAdapter.ShopViewHolder>(ObjectDiffCallback() as DiffUtil.ItemCallback<ShopItem>) {
    val onItemClick: (ShopItem) -> Unit = onItemClick

    class ShopStub {
        fun create(onItemClick: (ShopItem) -> Unit) = ShopAdapter(onItemClick)
    }

    class ShopViewHolder(val binding: ShopItemBinding) : RecyclerView.ViewHolder(binding.getRoot())

    public override fun onBindViewHolder(holder: ShopViewHolder, position: Int) {
        /**
         * Reads from the list most recently submitted to the ListAdapter, so the position must
         * come from that same list.
         */
        val item = getCurrentList()[position]
        
        val image = holder.binding.image
        val context = holder.itemView.context
        
        val drawable = ContextCompat.getDrawable(context, R.drawable.mocha_ma_skeleton_loader_shape)
        /**
         * If the skeleton drawable cannot be loaded, no image is requested for this item, but the
         * click listener is still set.
         */
        drawable?.let { d ->
            image.setPlaceholder(d, item.imageUrl)
        }
        
        val listener = ActionClickListener(this, item)
        image.setOnClickListener(listener)
    }

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShopViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ShopItemBinding.inflate(
            inflater,
            parent,
            false
        )
        
        // Clips the image to its view's outline once per holder rather than on every bind.
        binding.image.setClipToOutline(true)
        
        val viewImage = binding.image.image
        viewImage.setScaleType(ImageView.ScaleType.CENTER_CROP)
        
        return ShopViewHolder(binding)
    }
}
