package emoji.vibes

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.activation.ui.ScreenClickListener
import app.keyboard.ui.KeyboardAbcStyle
import app.theme.EventTracker
import com.calsara.wrc.keyboard.R
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaVibesEmojiSectionBinding
import themeitems.CategoryItem
import themeitems.NamedItem
import themeitems.SelectableItem

/**
 * The emoji panel's category tabs: the recent emojis first when there are any, then one icon per
 * category. The selected tab is drawn in the active colours.
 */
class SectionsAdapter(
    items: List<SelectableItem>,
    val listener: (SelectableItem) -> Unit,
    styles: KeyboardAbcStyle,
    private val eventTracker: EventTracker,
) : SelectableItemsAdapter(styles, items) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<MochaVibesEmojiSectionBinding>(
            LayoutInflater.from(parent.context), R.layout.mocha_vibes_emoji_section, parent, false
        )
        binding.root.setOnClickListener(ScreenClickListener(this))
        binding.root.background = createBackground()
        return SectionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val binding = (holder as SectionViewHolder).binding
        // A selected tab is shown disabled, which the state lists draw in the active colours; the
        // binding does this for named sections.
        if (item is NamedItem) binding.setSection(item) else binding.root.isEnabled = !item.selected
        binding.root.tag = item
        val icon = if (item is CategoryItem) item.category.iconRes else R.drawable.mocha_vibes_emoji_category_recent
        binding.button.setImageDrawable(eventTracker.getTintedDrawableWithList(icon, createTextColors()))
    }

    class SectionViewHolder(val binding: MochaVibesEmojiSectionBinding) : RecyclerView.ViewHolder(binding.root)
}
