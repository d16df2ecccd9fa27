/*
 * Adapter for the section tab strip. An EmptyItem is shown as a recent-section row (view type 0)
 * and a NamedItem as a named-section row (view type 1). onCreateViewHolder inflates the binding
 * for the view type and styles it with the base adapter's text colours and background.
 * onBindViewHolder sets the item on that binding and stores the item as the root view's tag.
 */
package app.vibes2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.activation.ui.ScreenClickListener
import emoji.vibes.SelectableItemsAdapter
import app.keyboard.ui.KeyboardAbcStyle
import themeitems.EmptyItem
import themeitems.NamedItem
import themeitems.SelectableItem
import app.utils.KeyboardUtils
import com.calsara.wrc.keyboard.R
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaVibesRecentSectionBinding
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaVibesSectionBinding

class VibesAdapter2(
    items: List<SelectableItem>,
    val listener: (SelectableItem) -> Unit,
    styles: KeyboardAbcStyle
) : SelectableItemsAdapter(styles, items) {

    /**
     * The items list may hold only EmptyItem and NamedItem entries; any other kind throws here,
     * before a holder is created.
     */
    override fun getItemViewType(i: Int): Int {
        return when (items[i]) {
            is EmptyItem -> 0
            is NamedItem -> 1
            else -> throw IllegalStateException()
        }

    }


    /**
     * The holder class, chosen earlier by view type, decides the cast: a SectionViewHolder's item
     * is cast to NamedItem, while a RecentSectionViewHolder receives the item unchanged.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        val packItem = items[i]
        if (holder is SectionViewHolder) {
            holder.binding.setModel(packItem as NamedItem)
            holder.binding.root.setTag(packItem)
        } else if (holder is RecentSectionViewHolder) {
            holder.binding.setSection(packItem)
            holder.binding.root.setTag(packItem)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val inflater = KeyboardUtils.layoutInflater(parent.context)
        val foregroundColor = createTextColors()
        val background = createBackground()
        val holder: RecyclerView.ViewHolder
        // View type 0 (EmptyItem) gets the recent layout, whose button is tinted; every other type
        // gets the section layout, whose label text is coloured.
        if (i == 0) {
            // attachToParent is false because RecyclerView adds the returned row to the parent
            // itself.
            val binding = MochaVibesRecentSectionBinding.inflate(
                inflater, parent,
                false
            )
            // Both row types share the same background, foreground colours and click listener.
            binding.root.setOnClickListener(ScreenClickListener(this))
            binding.root.background = background
            binding.button.imageTintList = foregroundColor
            holder = RecentSectionViewHolder(binding)
        } else {
            val binding2 = MochaVibesSectionBinding.inflate(
                inflater, parent,
                false
            )
            binding2.root.setOnClickListener(ScreenClickListener(this))
            binding2.root.background = background
            binding2.label.setTextColor(foregroundColor)
            holder = SectionViewHolder(binding2)
        }

        return holder

    }


    class SectionViewHolder(val binding: MochaVibesSectionBinding) :
        RecyclerView.ViewHolder(binding.root)

    class RecentSectionViewHolder(val binding: MochaVibesRecentSectionBinding) :
        RecyclerView.ViewHolder(binding.root)
}
