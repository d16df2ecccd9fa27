/*
 * A RecyclerView adapter that draws a mixed list of section titles, skeleton placeholders and
 * theme thumbnails. It maps each entry's class to a view type, inflates the matching layout for
 * that type and casts again by type when binding. Theme rows get their ThemeItem bound through
 * data binding and a click listener that carries the row's index among theme rows only. The
 * entries live in items, which has no setter logic, so whoever replaces it must also notify the
 * adapter.
 */
package app.download

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView.Adapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.calsara.wrc.keyboard.R
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaSettingsThemesItemThemeBinding
import com.qualeren.keyboard.utils.PlaceholderImageView
import keyboard.theme.DrawableFactory
import keyboard.theme.IconTheme
import keyboard.theme.ResourceTheme
import keyboard.theme.Theme

private class TitleViewHolder(view: View) : ViewHolder(view)

internal class ThemeListAdapter(
    private val context: Context,
    val onThemeClick: (theme: ThemeItem, position: Int) -> Unit,
    private val drawableFactory: DrawableFactory,
) : Adapter<ViewHolder>() {
    /**
     * Replacing the list does not refresh the views; a notify call has to follow.
     */
    var items: List<ThemeListEntry> = emptyList()

    /**
     * The is checks pick the view type from the entry's class, and any other ThemeListEntry kind
     * throws IllegalArgumentException.
     */
    override fun getItemViewType(index: Int): Int {
        return when (items[index]) {
            is ThemePlaceholderView -> TYPE_PLACEHOLDER
            is ThemePlaceholderItem -> TYPE_TITLE
            is ThemeItem -> TYPE_THEME
            else -> throw IllegalArgumentException()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_TITLE -> {
                val v = layoutInflater.inflate(
                    R.layout.mocha_settings_themes_item_title,
                    parent, false
                )
                TitleViewHolder(v)
            }
            TYPE_PLACEHOLDER -> {
                val v = layoutInflater.inflate(
                    R.layout.mocha_settings_themes_item_placeholder,
                    parent,
                    false
                )
                // Throws if the placeholder layout has no view with the id image.
                val image = v.findViewById<PlaceholderImageView>(R.id.image)!!
                with(image) {
                    // Clipping to the outline makes the preview shape background round off the
                    // image's corners.
                    clipToOutline = true
                    background = ContextCompat.getDrawable(context, R.drawable.mocha_ma_theme_preview_shape)
                }
                PlaceholderViewHolder(image)
            }
            TYPE_THEME -> {
                val binding = MochaSettingsThemesItemThemeBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
                with(binding.root) {
                    clipToOutline = true
                    background = ContextCompat.getDrawable(context, R.drawable.mocha_ma_theme_preview_shape)
                }
                ThemeViewHolder(binding)
            }
            else -> throw IllegalArgumentException()
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        when (getItemViewType(position)) {
            TYPE_TITLE -> {
                item as ThemePlaceholderItem
                val vh = holder as TitleViewHolder
                (vh.itemView as TextView).setText(item.placeholderId)
            }
            TYPE_PLACEHOLDER -> {
                //Load placeholders containing skeleton loader
                loadPlaceholderThemeItem(holder, item)
            }
            TYPE_THEME -> {
                val themeViewHolder = holder as ThemeViewHolder
                val themeItem = item as ThemeItem
                themeViewHolder.binding.image.loadImage(themeItem.theme)

                themeViewHolder.binding.theme = themeItem
                // Counts only the theme rows before this one, so titles and placeholders are
                // skipped: for [title, theme, title, theme], position 3 gives 1. This walks the
                // list on every bind.
                val themePosition = items.subList(0, position).filterIndexed { index, _ ->
                    getItemViewType(index) == TYPE_THEME
                }.size
                themeViewHolder.binding.root.setOnClickListener(
                    ThemeItemClickListener(
                        themeViewHolder.binding,
                        this,
                        themePosition
                    )
                )
            }
        }
    }

    private fun loadPlaceholderThemeItem(holder: ViewHolder, item: ThemeListEntry) {
        // If the skeleton drawable cannot be loaded, the method returns and the holder's current
        // image stays as it is.
        val skeletonPlaceholderDrawable: Drawable = getSkeletonDrawable() ?: return
        (item as ThemePlaceholderView).let {
            (holder as PlaceholderViewHolder).imageView.setPlaceholder(skeletonPlaceholderDrawable, it.animating)
        }
    }

    private fun PlaceholderImageView.loadImage(theme: Theme) {
        // Resource themes show the skeleton while the resource id is set; icon themes use the
        // factory's drawable, or the skeleton when the factory returns null; any other Theme kind
        // leaves the view as it is.
        when (theme) {
            is ResourceTheme -> {
                val skeletonPlaceholderDrawable = getSkeletonDrawable() ?: return
                setImage(
                    skeletonPlaceholderDrawable,
                    theme.resId
                )
            }
            is IconTheme -> {
                //Create Drawable preview for [IconTheme], if not available then load the placeholder [Drawable] preview
                val drawable = drawableFactory.createDrawable(theme, theme.icon) ?: getSkeletonDrawable()
                (drawable)?.let {
                    setDrawable(it)
                }
            }
        }
    }

    private fun getSkeletonDrawable(): Drawable? {
        // ContextCompat returns a fresh drawable on each call, so placeholders do not share
        // drawable state.
        return ContextCompat.getDrawable(context , R.drawable.mocha_ma_skeleton_loader_shape)
    }

    override fun getItemCount() = items.size

    companion object {
        /**
         * These ids must stay distinct, since creating and binding rows both branch on them.
         */
        private const val TYPE_TITLE = 0
        private const val TYPE_PLACEHOLDER = 1
        private const val TYPE_THEME = 2
    }

    class PlaceholderViewHolder(val imageView: PlaceholderImageView) : ViewHolder(imageView)

    inner class ThemeViewHolder(val binding: MochaSettingsThemesItemThemeBinding) : ViewHolder(binding.root)
}
