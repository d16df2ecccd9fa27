package app.keyboard.vibes

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.events.KeyboardViewController
import app.widgets.ErrorBarSkeletonProvider
import app.theme.KeyboardBackgroundStyles
import com.calsara.wrc.keyboard.R
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaVibesLandSearchBinding
import app.di2.Refreshable
import app.utils.KeyboardUtils

/**
 * Landscape vibes search. The search view is inflated once on first use, and the list and header
 * live in the vibes binding.
 */
abstract class VibesLandSearchController<V>(
    val viewController: KeyboardViewController,
    val vibesController: SearchFormBinder<V>,
    val context: Context,
    val settingsProvider: ErrorBarSkeletonProvider,
    val backgroundProvider: KeyboardBackgroundStyles
) : SearchStateController<V>(vibesController), Refreshable {

    /**
     * Locks the layout and hands focus back to the vibes input.
     */
    override fun notifyChanged() {
        this.viewController.lockLayout()
        this.vibesController.focusInput()
    }

    /** Creates the object passed along with the item adapter when vibes are set. */
    abstract fun createAdapter(): RecyclerView.LayoutManager

    /** Create the item adapter. Subclasses provide. */
    abstract fun createItemAdapter(): VibesAdapter<V, *>

    /** Lazily created from [createAdapter]. */
    private val recyclerAdapter: Lazy<RecyclerView.LayoutManager> = lazy { createAdapter() }

    /** Search view data binding (lazily inflated). */
    private val searchBindingHolder: Lazy<MochaVibesLandSearchBinding> = lazy {
        val layoutInflater = KeyboardUtils.layoutInflater(context)
        val binding = MochaVibesLandSearchBinding.inflate(layoutInflater)

        // Sets the width to match the parent (-1) and the height to wrap the content (-2).
        binding.root.setLayoutParams(ConstraintLayout.LayoutParams(-1, -2))
        binding.root.setBackground(backgroundProvider.createBackgroundDrawable())
        binding.back.setImageDrawable(
            settingsProvider.getThemeResources().kb_search_active_focused_header_back_icon.getValue(
                R.drawable.mocha_kb_search_active_focused_header_back_icon
            )
        )
        binding.container.setBackground(
            ColorDrawable(
                settingsProvider.getThemeResources().kb_background_color.getValue(R.color.mocha_kb_background_color)
            )
        )

        val searchField = binding.search
        searchField.setTextColor(
            settingsProvider.getThemeResources().kb_search_active_focused_search_text
                .getValue(R.color.mocha_kb_search_active_focused_search_text)
        )
        searchField.setHintTextColor(
            settingsProvider.getThemeResources().kb_view_search_form_search_text
                .getValue(R.color.mocha_kb_view_search_form_search_text)
        )
        binding.clear.setImageDrawable(
            settingsProvider.getThemeResources().kb_search_active_focused_clear_icon.getValue(
                R.drawable.mocha_kb_search_active_focused_clear_icon
            )
        )
        binding
    }

    override fun clearText() {
        // Clearing the text leaves the clear button as it is; hideClearButton hides it separately.
        searchBinding.search.setText(null as CharSequence?)
    }

    /** Hide the search clear (X) button. */
    override fun hideClearButton() {
        // 8 is GONE, so the button takes no layout space.
        searchBinding.clear.setVisibility(8)
    }

    override fun pauseSearch() {
        // The flag is cleared first, so a later onShow runs the full opening transition again.
        setSearchActive(false)
        this.viewController.animateIn()
        this.viewController.lockLayout()
        this.vibesController.focusInput()
        this.viewController.hidePanel()

        // 0 is VISIBLE. This restores the header that onShow hid, and searchGroup may be
        // absent.
        this.vibesController.binding.searchGroup?.setVisibility(0)
        searchBinding.search.setText(null as CharSequence?)
    }

    override fun showEmptyState(iconRes: Drawable, messageRes: Int, color: Int) {
        this.vibesController.binding.expandableList.setVisibility(0)
        this.vibesController.bindAdapter(this.vibesController.binding.expandableList, iconRes, messageRes, color)
    }

    /** Show the search clear (X) button. */
    override fun showClearButton() {
        searchBinding.clear.setVisibility(0)
    }

    override fun onShow() {
        // Transition: animate out → show search view → focus input
        if (!isSearchActive()) {
            setSearchActive(true)
            this.viewController.animateOut()
            val root = searchBinding.root
            this.viewController.setViewVisible(root, true)
            this.viewController.showItems(null, null)
            searchBinding.search.requestFocus()
            this.vibesController.binding.searchGroup?.setVisibility(8)
        } else {
            this.viewController.animateOut()
        }

        // Wire the search field
        val searchField = searchBinding.search
        // The listeners are wired on every call, not only on the first transition.
        searchField.setOnEditorActionListener(EditorActionListener(this.vibesController))
        this.vibesController.dismissDispatcher.attachTextView(searchField)
    }

    override fun showItems(vibes: List<V>) {
        this.vibesController.binding.expandableList.setVisibility(0)
        // A new item adapter is created on each call, while the shared recycler adapter is reused.
        val adapter = createItemAdapter()
        this.vibesController.setupVibes(
            vibes,
            this.vibesController.binding.expandableList,
            adapter,
            recyclerAdapter.value
        )
    }

    /** Whether the search view is active. */
    abstract fun isSearchActive(): Boolean

    /** Sets whether the search view is active. */
    abstract fun setSearchActive(active: Boolean)

    val searchBinding: MochaVibesLandSearchBinding
        get() = searchBindingHolder.value
}
