/*
 * Extends the shared search-form view with a horizontal bar of category tabs and an emoji list
 * adapter. The presenter is set after construction, and the adapter, the tab adapter and the
 * clear, search and back actions all reach through it, so it must be set first. Sections arrive in
 * submitSections, which makes the tab bar visible. hideAll hides it again, and notifySelected
 * scrolls to the chosen tab and refreshes the bar.
 */
package emoji.vibes

import android.content.Context
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.di2.PackView
import app.events.ImeActions
import app.events.KeyboardViewController
import app.keyboard.support.PopupController
import app.keyboard.ui.KeyboardAbcStyle
import app.keyboard.vibes.SearchFormBinder
import app.theme.EventTracker
import app.theme.KeyboardBackgroundStyles
import app.widgets.ErrorBarSkeletonProvider
import com.calsara.wrc.keyboard.R
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaVibesEmojisBottomNavigationBinding
import themeitems.SelectableItem

/**
 * The emoji panel's screen: the shared search form and results list, with the category tabs in
 * the bar at the bottom.
 */
class EmojiKeyboardView(
    context: Context,
    viewsHandler: KeyboardViewController,
    editor: ImeActions,
    styles: ErrorBarSkeletonProvider,
    backgroundStyles: KeyboardBackgroundStyles,
    handler: Handler,
    longClickHandler: PopupController,
    private val adapterFactory: EmojiAdapter.EmojiAdapterFactory,
    private val abcBarStyles: KeyboardAbcStyle,
    private val eventTracker: EventTracker,
) : SearchFormBinder<EmojiView>(context, viewsHandler, editor, styles, backgroundStyles, handler, longClickHandler) {

    /** Must be set before the views are set up or the list is first filled. */
    lateinit var presenter: PackView<EmojiView>

    /**
     * lazy defers reading presenter until the adapter is first used. Touching the adapter before
     * presenter is set throws, as lateinit does.
     */
    val adapter by lazy { EmojiAdapter(adapterFactory.animator, presenter::selectItem) }

    val bottomNavigationBinding: MochaVibesEmojisBottomNavigationBinding =
        DataBindingUtil.inflate<MochaVibesEmojisBottomNavigationBinding>(
            LayoutInflater.from(context), R.layout.mocha_vibes_emojis_bottom_navigation, null, false
        ).apply {
            root.layoutParams = ViewGroup.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT)
            sectionsList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // binding belongs to the superclass and is read while this class is being constructed,
            // so it must already exist when the superclass constructor returns.
            binding.abcBar.setContextView(root)
        }

    override fun setupViews() {
        super.setupViews()
        bottomNavigationBinding.divider.setBackgroundColor(abcBarStyles.separatorColor)
        bottomNavigationBinding.bottomRightImage.visibility = View.GONE
    }

    override fun hideAll() {
        bottomNavigationBinding.sectionsList.visibility = View.GONE
    }

    /**
     * The tab adapter is null until submitSections runs, so before that only the scroll happens.
     * The full refresh rebinds every tab.
     */
    override fun notifySelected(selectedTab: Int) {
        scrollToPosition(bottomNavigationBinding.sectionsList, selectedTab)
        bottomNavigationBinding.sectionsList.adapter?.notifyDataSetChanged()
    }

    override fun getHintText(): Int = R.string.mocha_vibes_emoji_search_hint

    override fun getClearAction(): () -> Unit = presenter::onClose

    // Emojis have no long-press preview to close.
    override fun getTouchAction(): () -> Unit = {}

    override fun getSearchAction(): () -> Unit = presenter::onOpen

    override fun getBackAction(): () -> Unit = presenter::onDetach

    /**
     * Each call replaces the tab adapter with a new one and makes the bar visible, undoing
     * hideAll.
     */
    override fun submitSections(sections: List<SelectableItem>) {
        bottomNavigationBinding.sectionsList.adapter =
            SectionsAdapter(sections, presenter::onSectionSelected, abcBarStyles, eventTracker)
        bottomNavigationBinding.sectionsList.visibility = View.VISIBLE
    }
}
