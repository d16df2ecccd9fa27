/*
 * Inflates the vibes screen layout, themes the search bar, input, icons and results list, and
 * leaves the hint, the actions and the section handling to subclasses through abstract hooks.
 * setupViews has to run before the views respond: it applies the theme, links the input's focus to
 * getSearchAction and the clear button's click to getBackAction, registers the root as the hover
 * view, points touchTracker at the list and then calls hideAll. Afterwards, bindAdapter puts the
 * list into the empty-state adapter, and setupVibes fills a results adapter.
 */
package app.keyboard.vibes

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.theme.KeyboardBackgroundStyles
import com.calsara.wrc.keyboard.R
import com.qualeren.keyboard.framework.internal.ExpandableRecyclerView
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaVibesScreenBinding
import app.providers.GridSpacingDecoration
import app.events.ImeActions
import app.events.KeyboardViewController
import app.keyboard.support.PopupController
import themeitems.SelectableItem
import app.utils.layoutInflater
import app.widgets.ErrorBarSkeletonProvider
import app.widgets.SearchMessageAdapter

/**
 * Base view for the vibes search screen: the search form, the results list and the
 * section header. Shared by the portrait and landscape holders.
 */
abstract class SearchFormBinder<V>(
    val context: Context,
    val keyboardBinder: KeyboardViewController,
    val dismissDispatcher: ImeActions,
    val styleProvider: ErrorBarSkeletonProvider,
    val backgroundProvider: KeyboardBackgroundStyles,
    val handler: Handler,
    @JvmField val touchTracker: PopupController,
) {

    /**
     * The layout is inflated when the object is built, so each binder owns its own view tree;
     * holders reach these views as binding.binding.
     */
    val binding: MochaVibesScreenBinding = MochaVibesScreenBinding.inflate(context.layoutInflater())

    /** Lazy adapter for the single empty-state item. */
    private val adapter: SearchMessageAdapter by lazy { SearchMessageAdapter() }

    /** Lazy layout manager used together with [adapter]. */
    private val layoutManager by lazy {
        ExpandableRecyclerView.ControlScrollLinearLayoutManager(context)
    }

    /** Called at the end of [setupViews]. */
    abstract fun hideAll()

    /**
     * Moving focus to the divider takes it off searchInput. Its focus listener then runs with
     * hasFocus false, which does nothing. After that, pending input is committed.
     */
    fun focusInput() {
        // Move focus away from the search input.
        binding.headerDivider.requestFocus()
        dismissDispatcher.commitPending()
    }

    /**
     * Calling this builds the lazy empty-state adapter if it does not exist yet.
     */
    fun getStyle(): SearchMessageAdapter = adapter

    /**
     * Styles the shared views and wires their listeners.
     */
    open fun setupViews() {
        binding.root.also {
            it.isClickable = true
            it.background = backgroundProvider.createBackgroundDrawable()
        }
        // addItemDecoration appends, so every extra call of setupViews on the same binding adds
        // another spacing decoration.
        binding.expandableList.addItemDecoration(
            GridSpacingDecoration(
                context.resources.getDimensionPixelSize(R.dimen.mocha_vibes_spacing),
                3,
            ),
        )
        // The ?. call skips styling when the inflated layout has no preview container; searchIcon
        // below is handled the same way.
        binding.previewContainer?.also { container ->
            container.background = backgroundProvider.createBackgroundDrawable()
        }
        binding.searchBar.also { container ->
            container.background =
                styleProvider.getThemeResources().kb_view_search_form_background_shape.getValue(R.drawable.mocha_kb_view_search_form_background_shape)
        }
        binding.searchInput.also {
            it.setTextColor(
                styleProvider.getThemeResources().kb_search_active_focused_search_text
                    .getValue(R.color.mocha_kb_search_active_focused_search_text),
            )
            it.setHintTextColor(
                styleProvider.getThemeResources().kb_view_search_form_search_text
                    .getValue(R.color.mocha_kb_view_search_form_search_text),
            )
            it.setHint(getHintText())
            // Only gaining focus runs the subclass search action.
            it.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) getSearchAction().invoke()
            }
        }
        binding.searchClear.also {
            it.setImageDrawable(
                styleProvider.getThemeResources().kb_view_search_form_search_icon
                    .getValue(R.drawable.mocha_kb_view_search_form_search_icon),
            )
            // The click runs getBackAction; SearchStateController.showBackButton later swaps this
            // view's icon to the back icon.
            it.setOnClickListener { getBackAction().invoke() }
        }
        binding.searchIcon?.also {
            // searchIcon gets the clear icon; SearchStateController shows and hides it through
            // showClearButton and hideClearButton.
            it.setImageDrawable(styleProvider.getThemeResources().kb_search_active_focused_clear_icon.getValue(R.drawable.mocha_kb_search_active_focused_clear_icon))
        }

        // SearchStateController.releaseResources unbinds this same root.
        keyboardBinder.setHoverView(binding.root)
        val expandableList = binding.expandableList
        // The finder is a reference to the current list, and getTouchAction is called once here,
        // so a later change to either is not picked up.
        touchTracker.getView = expandableList::findChildViewUnder
        touchTracker.onDismiss = getTouchAction()

        hideAll()
    }

    fun bindAdapter(
        expandableList: RecyclerView,
        icon: Drawable,
        messageRes: Int,
        textColor: Int,
    ) {
        // The layout manager and adapter are only replaced when the list is not already showing
        // the empty-state adapter; repeated calls just update its fields.
        if (expandableList.adapter != adapter) {
            expandableList.layoutManager = layoutManager
            expandableList.adapter = adapter
        }
        // Each field change is followed by notifyItemChanged(0), so position 0 is rebound after
        // every update.
        adapter.icon = icon
        adapter.notifyItemChanged(0)
        adapter.messageRes = messageRes
        adapter.notifyItemChanged(0)
        adapter.textColor = textColor
        adapter.notifyItemChanged(0)
        // Any fling is stopped, the list jumps to the top and any touch listener set on it earlier
        // is removed.
        expandableList.stopScroll()
        expandableList.layoutManager?.scrollToPosition(0)
        expandableList.setOnTouchListener(null)
    }

    /** Hook for subclasses; does nothing by default. */
    open fun refreshVibes() {}

    /** Hook for subclasses; does nothing by default. */
    open fun resetSearchIcon() {}

    @SuppressLint("ClickableViewAccessibility")
    fun setupVibes(
        results: List<V>,
        expandableList: RecyclerView,
        vibesAdapter: VibesAdapter<V, *>,
        vibesLayoutManager: RecyclerView.LayoutManager,
    ) {
        val populateData = VibesUpdateTask(vibesAdapter, results, expandableList, vibesLayoutManager, this)
        // A list that has not been measured yet reports a width or height of 0. In that case the
        // task is posted to the handler so it runs after the queued work; otherwise it runs right
        // away.
        if (expandableList.height <= 0 || expandableList.width <= 0) {
            // Not laid out yet: run later on the handler.
            handler.post(populateData)
        } else {
            populateData.run()
        }
    }

    fun scrollToPosition(expandableList: RecyclerView, position: Int) {
        // This cast fails unless the list uses a LinearLayoutManager. Example: if items 2 to 5 are
        // fully visible, position 4 does not scroll and position 7 smooth-scrolls. If no item is
        // fully visible, both bounds are -1, so any non-negative position scrolls.
        val layoutManager = expandableList.layoutManager as LinearLayoutManager
        val lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition()
        val firstVisibleItem = layoutManager.findFirstCompletelyVisibleItemPosition()

        // Check whether the requested position is within the visible range.
        if (firstVisibleItem <= position && position <= lastVisibleItem) {
            // no-op
        } else {
            expandableList.smoothScrollToPosition(position)
        }
    }

    /**
     * BaseSearchPresenter.selectSection passes indexOf, which is -1 when the section is not in the
     * list.
     */
    abstract fun notifySelected(selectedTab: Int)

    abstract fun getHintText(): Int

    abstract fun getClearAction(): () -> Unit

    abstract fun getTouchAction(): () -> Unit

    abstract fun getSearchAction(): () -> Unit

    abstract fun getBackAction(): () -> Unit

    abstract fun submitSections(sections: List<SelectableItem>)
}
