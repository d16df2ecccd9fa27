/*
 * Shows banners in a RecyclerView as full-size images loaded from each banner's imageUrl behind a
 * skeleton placeholder, with taps routed through ActionClickListener to onItemClick. With more
 * than one banner, getItemCount reports Int.MAX_VALUE so the list can be scrolled without end, and
 * onBindViewHolder maps each position back onto the real list by modulo.
 */
package app.home.feed

import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.calsara.wrc.keyboard.R
import com.qualeren.keyboard.utils.PlaceholderImageView
import app.providers.BannerItem

class BannerAdapter(items: List<BannerItem>, onItemClick: (BannerItem) -> Unit) : RecyclerView.Adapter<BannerAdapter.BannerViewHolder>() {
    val items: List<BannerItem> = items
    /**
     * Captured once at construction; the modulo in onBindViewHolder relies on it matching
     * items.size.
     */
    val itemsSize: Int = items.size
    val onItemClick: (BannerItem) -> Unit = onItemClick

    class BannerStub {
        fun create(items: List<BannerItem>, onItemClick: (BannerItem) -> Unit) = BannerAdapter(items, onItemClick)
    }

    class BannerViewHolder(val image: PlaceholderImageView) : RecyclerView.ViewHolder(image)

    public override fun getItemCount(): Int {
        /**
         * For example: no banners gives 0, one banner gives 1, and three banners give
         * Int.MAX_VALUE.
         */
        val result = items.isNotEmpty()
        var added = 1
        if (!result) {
            added = 0
        } else if (items.size != 1) {
            // Several banners: report a huge count so positions wrap around the list in onBindViewHolder.
            added = Int.MAX_VALUE
        }
        return added
    }

    public override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        // With three banners, position 7 binds items[7 % 3], which is items[1].
        val item = items[position % itemsSize]
        
        val view = holder.image
        val context = holder.itemView.context
        val drawable = ContextCompat.getDrawable(context, R.drawable.mocha_ma_skeleton_loader_shape)
        // If the skeleton drawable cannot be loaded, the banner image is not requested at all,
        // though the click listener is still attached.
        drawable?.let { d ->
            view.setPlaceholder(d, item.banner.imageUrl, ImageView.ScaleType.CENTER_CROP)
        }
        
        val listener = ActionClickListener(this, item)
        view.setOnClickListener(listener)
    }

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val context = parent.context
        val view = PlaceholderImageView(context)
        
        // -1 is MATCH_PARENT, so each banner fills the RecyclerView in both directions.
        val params = ViewGroup.LayoutParams(-1, -1)
        view.setLayoutParams(params)
        
        val viewImage = view.image
        viewImage.setScaleType(ImageView.ScaleType.CENTER_CROP)
        
        return BannerViewHolder(view)
    }
}
