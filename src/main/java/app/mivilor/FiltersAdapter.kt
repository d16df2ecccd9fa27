/*
 * Shows a list of filter chips, one per FilterView, each with an icon chosen from its filter.
 * onCreateViewHolder builds each holder's look once: icon tint, icon background and container
 * background all switch on the view's selected state, and each uses a keyboard style value read
 * with a mocha_ resource passed to getValue. onBindViewHolder then only puts the item and its icon
 * into the reused binding. FilterAdapterParams keeps the shared dependencies, so a caller passes
 * only the items and the click callback to createAdapter.
 */
package app.mivilor

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.StateListDrawable
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.keyboard.ui.KeyboardAbcStyle
import app.home.feed.ActionClickListener
import app.bindings.MiviLorItemBinding
import app.utils.KeyboardUtils
import com.calsara.wrc.keyboard.R
import com.qualeren.keyboard.miviLor.internal.MiviLorContract
import com.qualeren.keyboard.miviLor.internal.MiviLorContract.MiviLorFilter

/**
 * The item list is fixed when the adapter is built, and both getItemCount and onBindViewHolder
 * read it. Nothing in this class replaces the list.
 */
class FiltersAdapter constructor(
    private val context: Context,
    private val abcBarStyles: KeyboardAbcStyle,
    private val styles: MiviLorStyles,
    private val items: List<MiviLorContract.FilterView>,
    val onItemClick: (MiviLorContract.FilterView) -> Unit,
    private val bindingComponent: FilterBindingComponent
) :
    RecyclerView.Adapter<FiltersAdapter.FilterViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The selected state is not set here, so the selected-state drawables built in
     * onCreateViewHolder depend on something else marking the view as selected.
     */
    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        val item = items[position]
        // Each known filter maps to a fixed icon and any other value throws. A new MiviLorFilter
        // value needs a branch here or binding will crash.
        val itemIcon = when (item.filter) {
            MiviLorFilter.ALL -> R.drawable.mocha_social_hub_all
            MiviLorFilter.YOUTUBE -> R.drawable.mocha_social_hub_youtube
            MiviLorFilter.TWITCH -> R.drawable.mocha_social_hub_twitch
            MiviLorFilter.TWITTER -> R.drawable.mocha_social_hub_twitter
            MiviLorFilter.FACEBOOK -> R.drawable.mocha_social_hub_facebook
            MiviLorFilter.INSTAGRAM -> R.drawable.mocha_social_hub_instagram
            MiviLorFilter.RSS -> R.drawable.mocha_social_hub_rss
            MiviLorFilter.TIKTOK -> R.drawable.mocha_social_hub_tiktok
            else -> {
                throw NoWhenBranchMatchedException()
            }
        }
        holder.binding.setItem(item)
        holder.binding.image.setImageResource(itemIcon)
    }


    /**
     * Styling does not depend on the item, so it happens once per holder here and not again on
     * each bind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        val inflater = KeyboardUtils.layoutInflater(context)
        val binding = MiviLorItemBinding.inflate(
            inflater,
            parent, false,
            bindingComponent
        )
        // One listener is made per holder. It is given the binding and this adapter rather than a
        // position, so rebinding the holder to another item needs no new listener.
        binding.root.setOnClickListener(ActionClickListener(binding, this))
        // ColorStateList tries its state sets in order. A negative attribute means that state is
        // absent, so the two entries cover selected and unselected views, and the colors are
        // matched to them by index.
        binding.image.setImageTintList(
            ColorStateList(
                arrayOf(
                    intArrayOf(android.R.attr.state_selected),
                    intArrayOf(-android.R.attr.state_selected)
                ),
                intArrayOf(
                        styles.getKeyboardStyles().kb_social_abc_bar_icon_active_foreground_color.getValue(R.color.mocha_kb_social_abc_bar_icon_active_foreground_color),
                        styles.getKeyboardStyles().kb_social_abc_bar_icon_inactive_foreground_color.getValue(R.color.mocha_kb_social_abc_bar_icon_inactive_foreground_color)
                )
            )
        )

        // StateListDrawable shows the first state set that matches. These two sets cover every
        // selection state of the icon.
        binding.image.background = StateListDrawable().apply {
            addState(
                intArrayOf(android.R.attr.state_selected),
                styles.getKeyboardStyles().kb_social_abc_bar_icon_active_background_shape.getValue(R.drawable.mocha_kb_social_abc_bar_icon_active_background_shape)  )
            addState(
                intArrayOf(-android.R.attr.state_selected),
                styles.getKeyboardStyles().kb_social_abc_bar_icon_inactive_background_shape.getValue(R.drawable.mocha_kb_social_abc_bar_icon_inactive_background_shape)  )
        }
        // Only a selected state is added, so an unselected container matches no entry and draws no
        // background.
        binding.container.background = StateListDrawable().apply {
            addState(
                intArrayOf(android.R.attr.state_selected),
                abcBarStyles.activeItemShape
            )
        }
        return FilterViewHolder(binding)
    }

    class FilterViewHolder(val binding: MiviLorItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * The override returns the FilterBindingAdapters given to the constructor. The component is
     * passed to MiviLorItemBinding.inflate for every holder.
     */
    class FilterBindingComponent(
        private val bindingAdapters: FilterBindingAdapters
    ) : t0.c_2 {
        override fun a(): FilterBindingAdapters {
            return bindingAdapters
        }
    }

    class FilterBindingAdapters(styles: MiviLorStyles) {
    }

    /**
     * Holds the shared dependencies, so each call to createAdapter builds a new FiltersAdapter
     * that reuses the same styles, context and binding component.
     */
    class FilterAdapterParams constructor(
        val abcBarStyles: KeyboardAbcStyle,
        val styles: MiviLorStyles,
        val context: Context,
        val bindingComponent: FilterBindingComponent
    ) {
        fun createAdapter(items: List<MiviLorContract.FilterView>, onItemClick: (MiviLorContract.FilterView) -> Unit) =
            FiltersAdapter(context, abcBarStyles, styles, items, onItemClick, bindingComponent)
    }
}
