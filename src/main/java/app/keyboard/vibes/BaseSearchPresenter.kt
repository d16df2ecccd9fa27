package app.keyboard.vibes

import android.content.Context
import app.analytics2.AnalyticsScreen
import com.calsara.wrc.keyboard.R
import app.errors.ErrorReporter
import app.events.ClipboardState
import app.events.ImeActions
import app.events.KeyboardLifecycleCallbacks
import app.events.KeyboardViewController
import app.events.LifecycleRegistry
import app.events.ViewPresenter
import app.di2.PackView
import app.di2.Refreshable
import app.keyboard.support.DualSource
import themeitems.SelectableItem
import app.utils.isPortrait
import app.widgets.ErrorBarSkeletonProvider

/**
 * Base presenter for the vibes search screen.
 *
 * Keeps the search state, the section list and the active holder (portrait or landscape)
 * in sync with the keyboard's text input and lifecycle callbacks.
 *
 * Data flow: search results of [RV] are mapped to [VV] and shown by the active holder.
 */
abstract class BaseSearchPresenter<RV, VV>(
    private val context: Context,
    private val toolbar: ClipboardState,
    private val textSource: ImeActions,
    private val listenerRegistry: LifecycleRegistry,
    val schedulers: DualSource,
    private val fallbackRouter: ViewPresenter,
    private val errorLogger: ErrorReporter,
    private val resourceReleaser: KeyboardViewController,
    private val searchAdapter: VibesBaseController<RV, VV>,
    val styleProvider: ErrorBarSkeletonProvider,
) : PackView<VV>, KeyboardLifecycleCallbacks {

    override fun onCreate() {}
    override fun onShown() {}
    override fun onHidden() {}
    override fun getOverlay() = null
    override fun onMinimized() {}
    override fun onDestroy() {}
    override fun onExpanded() {}
    override fun onWindowFocusChanged() {}
    override fun onConfigurationChanged() {}

    /** The screen reported for this panel; subclasses set it as sections change. */
    open var currentScreen: AnalyticsScreen? = null

    override fun getTheme(): AnalyticsScreen = currentScreen ?: AnalyticsScreen.keyboardEmoji

    lateinit var compositeDisposable: gg.b_2
    protected var sectionDisposable: io.reactivex.rxjava3.disposables.Disposable? = null
    @JvmField var defaultItems: List<VV>? = null
    @JvmField var currentSection: SelectableItem? = null
    protected var vibesHolder: VibesSearchPortraitController<VV>? = null
    protected var keyboardHolder: VibesLandSearchController<VV>? = null
    @JvmField var sections: List<SelectableItem>? = null
    @JvmField var pendingLoad: io.reactivex.rxjava3.disposables.Disposable? = null

    private var pendingSelect: io.reactivex.rxjava3.disposables.Disposable? = null
    private lateinit var toolbarState: ClipboardState.ClipboardItem
    var isResumed: Boolean = false
    private var pendingSearch: io.reactivex.rxjava3.disposables.Disposable? = null
    var searchOpened: Boolean = false
    private var needsRestore: Boolean = false

    override fun onSectionSelected(section: SelectableItem) {
        selectSection(section, sections?.indexOf(section), true)
    }

    override fun onClearText() {
        getActiveHolder()?.clearText()
    }

    override fun selectItem(item: VV) {
        // Only the latest selection stays in flight; an earlier detail request is removed from the
        // composite before the new one is added.
        pendingSelect?.let { compositeDisposable.f(it) }
        val sub =
            fetchDetails(item)
                .d(schedulers.first)
                .g(schedulers.second)
                .e(
                    { fallbackRouter.hide() },
                    { errorLogger.reportError(it) },
                )
        compositeDisposable.b(sub)
        // Kept so the next selectItem call can remove this subscription before starting another.
        pendingSelect = sub
    }

    /**
     * Opens the search form in the active holder.
     */
    override fun onOpen() {
        if (context.isPortrait()) {
            vibesHolder?.let { holder ->
                searchOpened = true
                // While paused the holder cannot be shown yet, so the list is expanded and
                // onResume finishes the job through needsRestore.
                if (!isResumed) {
                    needsRestore = true
                    holder.getRecyclerView().animateToMaxHeight()
                } else {
                    holder.onShow()
                }
                // With no text there is nothing to search, so the empty state replaces any stale
                // results.
                if (textSource.getCurrentText().isEmpty()) {
                    holder.binding.refreshVibes()
                    showEmptyState()
                }
            }
        } else {
            keyboardHolder?.let { holder ->
                holder.onShow()
                // Landscape does the one-time setup only on the first open; later calls just show
                // the holder again.
                if (!searchOpened) {
                    holder.binding.refreshVibes()
                    holder.showBackButton()
                    searchOpened = true
                }
            }
        }
    }

    /**
     * Orientation is read on every call, so a rotation switches holders without any extra state.
     */
    fun getActiveHolder(): SearchStateController<VV>? =
        // Portrait uses the vibes holder, landscape the keyboard holder.
        if (context.isPortrait()) vibesHolder else keyboardHolder

    protected fun resetSearch() {
        // Reset UI state to the initial search layout before the next query.
        searchOpened = false
        getActiveHolder()?.apply {
            pauseSearch()
            binding.resetSearchIcon()
            binding.binding.searchClear.setImageDrawable(
                binding.styleProvider.getThemeResources().kb_view_search_form_search_icon
                    .getValue(R.drawable.mocha_kb_view_search_form_search_icon),
            )
            binding.binding.searchInput.setText(null)
            hideClearButton()
            defaultItems?.let { showItems(it) }
        }
    }

    fun loadSections() {
        val sub =
            getSections()
                .h(schedulers.second)
                .k(schedulers.first)
                .i(
                    { result ->
                        sections = result
                        getActiveHolder()?.setSections(result)
                        // The first section is opened when none is chosen yet, so the panel has content.
                        if (currentSection == null) result.firstOrNull()?.let { selectSection(it, 0, false) }
                    },
                    { handleError(it) },
                )
        compositeDisposable.b(sub)
    }

    /**
     * Updates the search query and optionally notifies the caller when the request settles.
     *
     * Queries shorter than two characters after trimming show the empty state instead of searching.
     */
    fun onSearchTextChanged(sequence: CharSequence, callback: (() -> Unit)? = null) {
        // Unsubscribe before resubscribing so only the latest query is in flight.
        pendingSearch?.let { compositeDisposable.f(it) }

        // Only search while the search form is open.
        if (!searchOpened) return

        // A query of zero or one non-blank characters counts as empty; for example " a " trims to
        // "a" and never reaches searchItems.
        if (sequence.trim().length <= 1) {
            // The callback still fires so callers waiting on the request are not left hanging.
            callback?.invoke()
            showEmptyState()
            getActiveHolder()?.hideClearButton()
            return
        }

        getActiveHolder()?.showClearButton()

        val searchResult =
            searchItems(sequence)
                .h(schedulers.second)
                .k(schedulers.first)
                .i(
                    { results ->
                        callback?.invoke()
                        // Results replace whatever the holder showed; the empty state is not
                        // cleared separately.
                        getActiveHolder()?.showItems(mapResults(results))
                    },
                    { errorLogger.reportError(it) },
                )
        compositeDisposable.b(searchResult)
        // Stored so the next text change can remove this subscription before subscribing again.
        pendingSearch = searchResult
    }

    open fun selectSection(
        section: SelectableItem,
        selectedIndex: Int?,
        isCaption: Boolean,
    ) {
        // Highlight the chosen section in the holder and in the section list.
        sectionDisposable?.let { compositeDisposable.f(it) }
        // If sections have not loaded yet, no holder highlight happens and the selection flags
        // stay untouched.
        sections?.let { list ->
            val index = list.indexOf(section)
            getActiveHolder()?.binding?.notifySelected(index)
        }
        // Exactly one section ends up selected; every other one is cleared, including on repeat
        // selection.
        sections?.forEach { it.setSelected(it == section) }
    }

    fun showEmptyState() {
        getActiveHolder()?.showEmptyState(
            styleProvider.getThemeResources().kb_empty_type_smth_icon.getValue(R.drawable.mocha_kb_empty_type_smth_icon),
            getEmptyStateMessage(),
            styleProvider.getThemeResources().kb_empty_state_type_smth_text.getValue(R.color.mocha_kb_empty_state_type_smth_text),
        )
    }

    fun handleError(error: Throwable) {
        // Report the error, then hide the view.
        errorLogger.reportError(error)
        fallbackRouter.hide()
    }

    /**
     * Clears holder state, restores the saved toolbar state and detaches from the text input.
     */
    override fun dismiss() {
        getActiveHolder()?.releaseResources()
        // Drops every pending load, search and selection before the holders are nulled, so no
        // callback touches a released holder.
        compositeDisposable.dispose()
        vibesHolder = null
        keyboardHolder = null
        defaultItems = null
        sections = null
        currentSection = null
        resourceReleaser.resetState()
        // Puts back the toolbar state saved in refresh; refresh must run first because toolbarState
        // is lateinit.
        toolbar.set(toolbarState)
        searchAdapter.apply {
            isLoading = false
            cancelActions()
        }
        isResumed = false
        searchOpened = false
        textSource.commitPending()
        // The text listener is cleared as the presenter unregisters from lifecycle callbacks.
        textSource.setTextListener { }
        listenerRegistry.unregister(this)
    }

    fun restoreSearchContainer() {
        // Recreate the holder for the current orientation and refill it.
        needsRestore = false
        // Both holders are released because the orientation may have changed since they were
        // created.
        vibesHolder?.releaseResources()
        keyboardHolder?.releaseResources()
        val holder = createHolder()
        bindHolder(holder)
        holder.prepareView()
        // Cached sections and default items refill the new holder without another request.
        sections?.let(holder::setSections)
        defaultItems?.let(holder::showItems)
    }

    /**
     * Portrait: pauses the search in the active holder.
     * Landscape: runs the search again with the current text.
     */
    override fun onDetach() {
        if (context.isPortrait()) {
            getActiveHolder()?.pauseSearch()
        } else {
            // The callback lets a Refreshable holder redraw once the rerun query settles or is
            // judged too short.
            onSearchTextChanged(textSource.getCurrentText()) {
                (getActiveHolder() as? Refreshable)?.notifyChanged()
            }
        }
    }

    override fun onPause() {
        isResumed = false
        resetSearch()
    }

    /**
     * Marks the presenter as resumed and shows the holder if opening was deferred while paused.
     */
    override fun onResume() {
        isResumed = true
        if (needsRestore) {
            getActiveHolder()?.let {
                it.showBackButton()
                it.onShow()
            }
            needsRestore = false
        }
    }

    override fun onStart() {
        // Pause the open search in portrait.
        if (searchOpened && context.isPortrait()) {
            getActiveHolder()?.pauseSearch()
        }
    }

    override fun onStop() {
        isResumed = false
        searchOpened = false
        // Stopping also rebuilds the holder, so the next start sees a fresh layout in the current
        // orientation.
        restoreSearchContainer()
    }

    override fun refresh() {
        // Must run before any subscription; compositeDisposable is lateinit and every load, search
        // and select adds to it.
        compositeDisposable = gg.b_2(0)
        searchAdapter.apply {
            isLoading = true
            cancelActions()
        }
        // The current toolbar state is saved before it is hidden so dismiss can put it back.
        toolbarState = toolbar.current()
        toolbar.set(ClipboardState.ClipboardItem.Idle)
        restoreSearchContainer()
        loadSections()
        textSource.setSuggestionListener(::onSearchTextChanged)
        listenerRegistry.register(this)
    }

    override fun onClose() {
        if (context.isPortrait()) {
            // Collapsing only while resumed; a paused holder is handled by onResume's deferred
            // path.
            if (isResumed) {
                vibesHolder?.let {
                    it.getRecyclerView().setExpandedState(false)
                    it.pauseSearch()
                }
            }
        } else {
            resetSearch()
        }
    }

    protected abstract fun createHolder(): SearchStateController<VV>

    protected abstract fun bindHolder(holder: SearchStateController<VV>)

    protected abstract fun getSections(): eg.r_2<List<SelectableItem>>

    protected abstract fun searchItems(query: CharSequence): eg.r_2<List<RV>>

    protected abstract fun fetchDetails(item: VV): eg.a_2

    abstract fun mapResults(items: List<RV>): List<VV>

    abstract fun getSearchEnabled(): eg.r_2<Boolean>

    protected abstract fun getEmptyStateMessage(): Int
}
