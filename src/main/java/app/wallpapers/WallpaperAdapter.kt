/*
 * Binds a list of wallpapers into grid cells that load each thumbnail over a placeholder and
 * forward taps to a callback. Replacing the list runs a diff against the previous one, so only
 * changed cells are updated. Each view holder styles its image once, when it is created.
 */
package app.wallpapers

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerViewShortNames as RecyclerView
import androidx.recyclerview.widget.b_2
import androidx.recyclerview.widget.q_2
import com.calsara.wrc.keyboard.R
import com.qualeren.keyboard.utils.PlaceholderImageView

open class WallpaperAdapter(
    val onItemClick: (Wallpaper) -> Unit
) : RecyclerView.e_2<WallpaperAdapter.WallpaperViewHolder>() {

    var wallpapers: List<Wallpaper> = emptyList()
        set(value) {
            // Dispatches the difference between the old and the new list to this adapter
            q_2.a(WallpapersDiffCallback(field, value, 0)).a(b_2(this))
            // `field` still holds the old list while the diff is built, so it is swapped in only
            // afterwards.
            field = value
        }

    /**
     * The item count follows the current list, which only the setter above changes.
     */
    override fun c() = wallpapers.size

    override fun i(parent: ViewGroup, viewType: Int): WallpaperViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.main_app_themes_wallpapers_list_item, parent, false) as PlaceholderImageView

        val placeholder = d0.a_2.c_2.b(parent.context, R.drawable.mocha_ma_skeleton_loader_shape)

        return WallpaperViewHolder(view, placeholder)
    }

    override fun h(holder: WallpaperViewHolder, position: Int) {
        // Without a placeholder, the cell gets neither an image nor a click listener.
        holder.placeholder?.let {
            holder.imageView.load(it, wallpapers[position].thumbnail, ImageView.ScaleType.CENTER_CROP)

            holder.imageView.setOnClickListener {
                // The holder's position is read at click time, so it follows moves and removals since
                // binding; a holder being removed (NO_POSITION) opens nothing.
                wallpapers.getOrNull(holder.bindingAdapterPosition)?.let(onItemClick)
            }
        }
    }

    inner class WallpaperViewHolder(
        val imageView: PlaceholderImageView,

        val placeholder: Drawable?
    ) : RecyclerView.b0_2(imageView) {
        init {
            with(imageView.image) {
                background = d0.a_2.c_2.b(context, R.drawable.mocha_ma_wallpaper_preview_shape)
                // Clipping to the outline cuts the image to the background shape set just above.
                clipToOutline = true
            }
        }
    }
}
