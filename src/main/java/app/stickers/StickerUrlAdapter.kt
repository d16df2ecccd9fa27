/*
 * Binds a fixed list of sticker URLs to a list, one item per URL. Each holder inflates the sticker
 * layout, and binding asks its sticker view to load that URL with the shared placeholder.
 */
package app.stickers

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import databinding.MainAppStickersStickerBinding

class StickerUrlAdapter(
        private val stickerUrls: List<String>,
        private val placeholder: Drawable?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    inner class StickerViewHolder(val binding: MainAppStickersStickerBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = stickerUrls.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return StickerViewHolder(
                MainAppStickersStickerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val url = stickerUrls[position]
        // The cast holds because onCreateViewHolder only creates StickerViewHolder and there is a
        // single view type.
        val viewHolder = holder as StickerViewHolder
        viewHolder.binding.sticker.loadImage(placeholder, url)
    }
}
