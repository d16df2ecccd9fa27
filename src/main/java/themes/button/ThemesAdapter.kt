/*
 * Feeds a RecyclerView with a mixed list of theme entries and placeholders, choosing a view type
 * from each item's class. onCreateViewHolder inflates and styles either a theme binding or a
 * placeholder view. onBindViewHolder loads the preview image, binds the theme state and attaches a
 * click listener. The fallback skeleton shape, preview background and progress tint all come from
 * the style set that styles returns at that moment. Any item that is neither ThemeState nor
 * PlaceholderItem makes getItemViewType throw.
 */
package themes.button

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calsara.wrc.keyboard.R
import com.qualeren.keyboard.utils.PlaceholderImageView
import ne.ThemeItemBinding
import keyboard.theme.DrawableFactory
import keyboard.theme.IconTheme
import keyboard.theme.ResourceTheme
import app.download.ThemeItemClickListener
import app.themes.ClientFactory
import themes.ListItem
import themes.PlaceholderItem
import themes.ThemeState
import app.utils.KeyboardUtils

class ThemesAdapter(val onItemClick: (ThemeState, Int) -> Unit, val drawableFactory: DrawableFactory, val styles: ClientFactory) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Assigning a new list does not notify the RecyclerView; whoever sets it must request the
     * refresh.
     */
    var items: List<ListItem> = emptyList()
    public override fun getItemCount(): Int {
        return items.size
    }

    public override fun getItemViewType(position: Int): Int {
        val entity = items[position]
        when (entity) {
            is ThemeState -> {
                return THEME_VIEW_TYPE
            }
            is PlaceholderItem -> {
                return PLACEHOLDER_VIEW_TYPE
            }
            else -> throw IllegalArgumentException()
        }
    }

    public override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // The type is derived again from the item's class, so the holder and item casts below
        // match what onCreateViewHolder built for that type.
        when (getItemViewType(position)) {
            PLACEHOLDER_VIEW_TYPE -> {
                val placeholderViewHolder = holder as PlaceholderViewHolder
                // Shows the styled skeleton shape, and passes the placeholder's isLoading flag
                // along with it.
                placeholderViewHolder.image.showPlaceholder(styles.current().kb_error_bar_skeleton_loader_shape.getValue(R.drawable.mocha_kb_error_bar_skeleton_loader_shape), (item as PlaceholderItem).isLoading)
            }

            THEME_VIEW_TYPE -> {
                val themeButtonViewHolder = holder as ThemeButtonViewHolder
                val themeState = item as ThemeState
                val placeholderImageView = themeButtonViewHolder.binding.image
                val theme = themeState.theme
                // A resource theme loads its preview from resId, with the skeleton shape passed
                // alongside. An icon theme gets a drawable from drawableFactory, and the skeleton
                // shape is used when the factory returns null.
                if (theme is ResourceTheme) {
                    placeholderImageView.load(styles.current().kb_error_bar_skeleton_loader_shape.getValue(R.drawable.mocha_kb_error_bar_skeleton_loader_shape), theme.resId)
                } else if (theme is IconTheme) {
                    val drawable =
                        drawableFactory.createDrawable(theme as IconTheme, (theme as IconTheme).icon)
                    placeholderImageView.placeholder = drawable ?: styles.current().kb_error_bar_skeleton_loader_shape.getValue(R.drawable.mocha_kb_error_bar_skeleton_loader_shape)
                }
                themeButtonViewHolder.binding.bindState(themeState)
                // position among the theme items only, placeholders are not counted
                val list = items.subList(0, position)
                val arrayList = ArrayList<ListItem>()
                var index = 0
                for (previous in list) {
                    val nextIndex = index + 1
                    // The view type is looked up by index in items, which lines up with previous
                    // because the sublist starts at 0.
                    if (getItemViewType(index) == THEME_VIEW_TYPE) {
                        arrayList.add(previous)
                    }
                    index = nextIndex
                }
                val themePosition = arrayList.size
                // The listener gets this adapter and the theme-only index, not the adapter
                // position.
                themeButtonViewHolder.binding.root.setOnClickListener(ThemeItemClickListener(themeButtonViewHolder.binding, this, themePosition))
            }

            else -> {}
        }
    }

    public override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        // The placeholder type is tested first; any type other than the two constants throws.
        if (viewType != PLACEHOLDER_VIEW_TYPE) {
            if (viewType != THEME_VIEW_TYPE) {
                throw IllegalArgumentException()
            }
            val layoutInflater = KeyboardUtils.layoutInflater(viewGroup.context)
            val binding = ThemeItemBinding.inflate(layoutInflater, viewGroup, false)
            binding.stateView.setStyles(styles)
            val image = binding.image.image
            // The preview keeps its aspect ratio and, with clipToOutline, is cut to the outline of
            // the styled background shape.
            image.adjustViewBounds = true
            image.background = styles.current().kb_theme_preview_shape.getValue(R.drawable.mocha_kb_theme_preview_shape)
            image.clipToOutline = true
            binding.progressBar.indeterminateTintList = ColorStateList.valueOf(
                styles.current().kb_theme_downloading_color.getValue(R.color.mocha_kb_theme_downloading_color)
            )
            viewHolder = ThemeButtonViewHolder(binding)
        } else {
            val layoutInflater = KeyboardUtils.layoutInflater(viewGroup.context)
            val view = layoutInflater.inflate(R.layout.mocha_themes_button_item_placeholder, viewGroup, false)
            viewHolder = PlaceholderViewHolder(
                view.findViewById(R.id.image)!!,
                view
            )
        }
        return viewHolder
    }

    inner class ThemeButtonViewHolder(val binding: ThemeItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class PlaceholderViewHolder(val image: PlaceholderImageView, view: View) :
        RecyclerView.ViewHolder(view)

    companion object {
        /**
         * Returned by getItemViewType and matched in both onCreateViewHolder and onBindViewHolder,
         * so the two values must stay distinct.
         */
        private val THEME_VIEW_TYPE = 1
        private val PLACEHOLDER_VIEW_TYPE = 0
    }
}
