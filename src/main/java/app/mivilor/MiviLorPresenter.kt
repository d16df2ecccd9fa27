/*
 * Drives a keyboard panel that loads a feed of social items, groups them into platform filter
 * tabs, and handles play, read-more, insert and info-card actions. refresh obtains a new view,
 * registers key and lifecycle listeners, starts the item load and a connectivity subscription, and
 * keeps both subscriptions in one disposable container; dismiss reverses all of this. A pending
 * play is tracked through selectedItem and awaitingNetwork: an item picked while offline waits
 * until connectivity returns, or until the back key resumes or drops it. Each user action also
 * emits analytics events tagged with the current screenInfo.
 */
package app.mivilor

import android.content.Context
import android.content.SharedPreferences
import android.text.InputType
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsProperties
import app.analytics2.AnalyticsScreen
import app.analytics2.AnalyticsTracker
import app.connectivity.ConnectivityState
import app.errors.ErrorReporter
import app.events.AnalyticsHelper
import app.events.BaseController
import app.events.ImeActions
import app.events.KeyboardLifecycleCallbacks
import app.events.KeyboardViewController
import app.events.LifecycleRegistry
import app.events.ToolbarListener
import app.events.ViewPresenter
import app.keyboard.support.DualSource
import app.keyboard.support.LinkLauncher
import app.keyboard.support.PreferencesHelper
import app.keyboard.support.RelativeDateFormatter
import stickers.packs.ErrorConsumer
import app.utils.KeyboardUtils
import com.qualeren.keyboard.miviLor.SocialPlatform
import com.qualeren.keyboard.miviLor.internal.MiviLorContract
import com.qualeren.keyboard.miviLor.internal.MiviLorContract.MiviLorFilter

/**
 * viewProvider is asked for a new view on every refresh, so no view outlives a dismiss.
 */
internal class MiviLorPresenter(
    private val errorPresenter: ErrorReporter,
    private val schedulers: DualSource,
    private val viewProvider: javax.inject.Provider<MiviLorContract.Listener>,
    private val linkNavigator: LinkLauncher,
    private val networkObserver: ConnectivityState,
    private val lifecycleOwner: LifecycleRegistry,
    private val viewsHandler: KeyboardViewController,
    private val humanDateFormatter: RelativeDateFormatter,
    private val context: Context,
    private val keysHandler: ToolbarListener,
    private val navigator: ViewPresenter,
    private val analytics: AnalyticsTracker,
    private val editor: ImeActions,
    private val keyboardAnalytics: AnalyticsProperties
) : MiviLorContract.MiviLorView, KeyboardLifecycleCallbacks {

    /**
     * repo, button and infoItemData are lateinit and read in refresh, so they must be set before
     * refresh runs or access throws.
     */
    override lateinit var repo: MiviLorRepository

    /**
     * Opened on first use, which is either a successful load or closing the info card.
     */
    private val prefs: SharedPreferences by lazy {
        PreferencesHelper.getNamedPreferences(context, PREFS_NAME)
    }

    /**
     * Replaced on each refresh and disposed in dismiss, so calling dismiss before any refresh
     * throws on this lateinit field.
     */
    lateinit var compositeDisposable: gg.b_2
    @JvmField var view: MiviLorContract.Listener? = null
    /**
     * Stays null until the first filter click, so button-tap events are skipped until then while
     * getTheme falls back to a default screen.
     */
    override var screenInfo: AnalyticsScreen? = null
        private set
    /**
     * Set to LOADING_ITEMS when a load starts and back to DISABLED only by dismiss; a finished
     * load does not change it.
     */
    @JvmField var state = DISABLED
    /**
     * Rebuilt on each load; items with an UNDEFINED platform have no entry, so they appear only
     * under ALL.
     */
    private var selectionMap: Map<MiviLorContract.ItemView, MiviLorContract.FilterView>? = null
    private var items: List<MiviLorContract.ItemView>? = null
    private var selectedCard: MiviLorContract.FilterView? = null
    override lateinit var button: BaseController
    /**
     * True when more than one filter is shown, not while a request is running; it is passed to the
     * view on load and when playback ends.
     */
    private var refreshing = false
    private var infoCardVisible = false
    /**
     * Set when a play is requested or fails while offline; cleared by the back key, by returning
     * connectivity, by playback stopping or by dismiss.
     */
    private var awaitingNetwork = false
    private var selectedItem: MiviLorContract.ItemView? = null
    override lateinit var infoItemData: MiviLorInfoItemData

    /**
     * With no filter clicked yet, the screen is social_hub with no type.
     */
    override fun getTheme(): AnalyticsScreen = screenInfo ?: AnalyticsScreen("social_hub")

    // Back key while waiting for the network: drop the pending item or resume it
    private fun onKeyPressed(keyCode: Int, action: Int): Boolean {
        // Other keys, or back with nothing pending, return false so the key passes on; returning
        // true consumes the back press.
        if (keyCode != KeyEvent.KEYCODE_BACK || !awaitingNetwork)
            return false
        if (!KeyboardUtils.isNetworkAvailable(context)) {
            handleNoSelection()
        } else {
            awaitingNetwork = false
            view?.onStart()
        }
        return true
    }

    /**
     * Registers listeners, resets the button, then builds a fresh disposable container before any
     * subscription is added to it, since dismiss disposes it.
     */
    override fun refresh() {
        keysHandler.addOnSelectionListener(::onKeyPressed)
        lifecycleOwner.register(this)

        button.isLoading = true
        button.cancelActions()

        compositeDisposable = gg.b_2(0)
        // The view gets the info data and this presenter before onRefresh, and is stored in the
        // field only after that setup.
        val view = viewProvider.get()
        view.onError(infoItemData)
        view.onAttach(this)
        view.onRefresh()
        this.view = view
        // Runs after the view is stored, because loadItems and its result callback talk to
        // this.view.
        loadItems()
        val disposable = networkObserver.observeState()
            .observeOn(schedulers.second)
            .subscribe({ networkState ->
                if (networkState is ConnectivityState.State.Connected && awaitingNetwork && selectedItem != null) {
                    awaitingNetwork = false
                    this.view?.onStart()
                }
            }, ErrorConsumer(errorPresenter, 0))
        compositeDisposable.b(disposable)
    }

    /**
     * Undoes refresh and resets selection and load state, so a later refresh starts from a clean
     * state and reloads items.
     */
    override fun dismiss() {
        // Removes the same bound reference that refresh added.
        keysHandler.removeOnSelectionListener(::onKeyPressed)
        lifecycleOwner.unregister(this)

        button.isLoading = false
        button.cancelActions()

        view?.onRetry()
        view = null
        // Ends the in-flight load and the connectivity subscription so their callbacks stop after
        // dismiss.
        compositeDisposable.dispose()
        viewsHandler.clearSelection()
        state = DISABLED
        selectedItem = null
        awaitingNetwork = false
        selectionMap = null
        items = null
    }

    /**
     * On resume, a selected item that is not yet waiting is switched to waiting only when the
     * device is offline; every other case returns with no change.
     */
    override fun onResumeCheck() {
        if (awaitingNetwork || selectedItem == null
            || KeyboardUtils.isNetworkAvailable(context)
        )
            return
        markAwaitingNetwork()
    }

    override fun onConfigurationChanged() {
    }

    override fun onStop() {
    }

    private fun loadItems() {
        // Cleared here and recomputed from the filters once items arrive.
        refreshing = false
        state = LOADING_ITEMS
        view?.onStop()
        val single = repo.items
        // Retry the request up to two times before giving up
        val flowable: eg.f_2<List<MiviLorRepository.Item>> = if (single is lg.b_2<*>) {
            @Suppress("UNCHECKED_CAST")
            (single as lg.b_2<List<MiviLorRepository.Item>>).c()
        } else {
            rg.n_2(single)
        }
        // Two retries means at most three attempts in all before the error reaches the panel's
        // error handler.
        val retried = og.j_2(flowable, 2L, kg.a_2.f)
        // Success builds the views; errors go to a CallbackDispatcher built on this presenter.
        val observer = mg.e_2<List<MiviLorRepository.Item>>({ loaded ->
            val filterViews = MiviLorFilter.values().associateWith { MiviLorContract.FilterView(it) }
            val itemViews = loaded.map { MiviLorContract.ItemView(it, humanDateFormatter) }
            items = itemViews
            // Each item is mapped to its platform's filter view; an undefined platform has none.
            val map = itemViews.filter { it.type != SocialPlatform.UNDEFINED }
                .associateWith { filterViews.getValue(MiviLorFilter.valueOf(it.type.name)) }
            selectionMap = map
            // The bar shows the feed's filters in the default order, with ALL when there are
            // several or none.
            val used = map.values.toSet()
            val filters = MiviLorContract.defaultFilters.map(filterViews::getValue)
                .filter { it in used || (it.filter == MiviLorFilter.ALL && used.size != 1) }
            refreshing = filters.size > 1
            // The info card shows on the first three loads; closing the card writes 3, so once
            // closed it never returns.
            val shownCount = prefs.getInt(INFO_ITEM_SHOW_COUNT_KEY, 0)
            // Example: a stored count of 0, 1 or 2 shows the card and stores count plus one; at 3
            // the card stays hidden.
            infoCardVisible = shownCount < 3
            if (infoCardVisible) prefs.edit().putInt(INFO_ITEM_SHOW_COUNT_KEY, shownCount + 1).apply()
            // ALL is preferred; without it the single remaining platform filter is selected.
            val selected = filters.find { it.filter == MiviLorFilter.ALL } ?: filters.first()
            setSelectedCard(selected)
            showItems(selected, itemViews)
            // The filter bar is updated only in multi-filter mode.
            if (refreshing) view?.onFiltersChanged(filters)
        }, app.callbacks.CallbackDispatcher(this))
        og.m_2<List<MiviLorRepository.Item>>(retried, null)
            .h(schedulers.second)
            .k(schedulers.first)
            .a(observer)
        // Added to the container so dismiss cancels a load still running.
        compositeDisposable.b(observer)
    }

    private fun showItems(card: MiviLorContract.FilterView, all: List<MiviLorContract.ItemView>) {
        // Needs both the ALL filter and its selected flag, which setSelectedCard sets before every
        // call here.
        val showingAll = card.filter == MiviLorFilter.ALL && card.selected
        // With several filters (refreshing) the info card is kept only when the selected filter
        // is ALL; otherwise it follows infoCardVisible alone.
        val hasViewedInfoCard = infoCardVisible && !(refreshing && !showingAll)

        view?.onItemsLoaded(all, refreshing, hasViewedInfoCard)
    }

    private fun setSelectedCard(filterView: MiviLorContract.FilterView?) {
        // Clears the old selection and marks the new one, notifying each view; passing null leaves
        // nothing selected.
        selectedCard?.apply {
            selected = false
            notifyPropertyChanged(14)
        }
        filterView?.apply {
            selected = true
            notifyPropertyChanged(14)
        }
        selectedCard = filterView
    }

    override fun onFilterClicked(filterView: MiviLorContract.FilterView) {
        val filter = filterView.filter
        // The tap is logged against the old screen before screenInfo is replaced, so it is
        // credited to the screen the user tapped on.
        screenInfo?.let { screen ->
            val event = AnalyticsEvent("ui_button_tapped")
            event.putString("name", filter.toSourceKey())
            event.putString("screen_name", screen.name)
            screen.type?.let { event.putString("screen_type", it) }
            analytics.trackEvent(event)
        }
        val newScreen = AnalyticsScreen("social_hub", filter.toSourceKey())
        val shownEvent = AnalyticsEvent("ui_screen_shown")
        shownEvent.putString("name", newScreen.name)
        newScreen.type?.let { shownEvent.putString("type", it) }
        analytics.trackEvent(shownEvent)
        screenInfo = newScreen
        setSelectedCard(filterView)
        // ALL shows every item, including UNDEFINED ones; other filters keep the items mapped to
        // this exact filter view.
        val filtered: List<MiviLorContract.ItemView>? = if (filterView.filter == MiviLorFilter.ALL) {
            items
        } else {
            items?.filter { selectionMap?.get(it) == filterView }
        }
        // With no items loaded yet, the screen and selection have already changed but nothing is
        // shown.
        if (filtered == null)
            return
        showItems(filterView, filtered)
    }

    override fun onPlayClicked(item: MiviLorContract.ItemView, actionIndex: Int) {
        val url = item.url
        screenInfo?.let { screen ->
            val event = AnalyticsEvent("ui_button_tapped")
            event.putString("name", "play")
            event.putString("screen_name", screen.name)
            screen.type?.let { event.putString("screen_type", it) }
            url?.let { event.putString("extra", it) }
            AnalyticsHelper.putOffsetParam(actionIndex, 1, event, "order")
            analytics.trackEvent(event)
        }
        // Set before the network check so a later reconnect or openSelectedLink can use it.
        selectedItem = item
        // With no view attached, the item is still selected but neither start nor waiting happens.
        view?.run {
            onItemClick(item)
            if (KeyboardUtils.isNetworkAvailable(context))
                onStart()
            else
                markAwaitingNetwork()
        }
    }

    override fun onReadMoreClicked(item: MiviLorContract.ItemView, actionIndex: Int) {
        val url = item.url
        screenInfo?.let { screen ->
            val event = AnalyticsEvent("ui_button_tapped")
            event.putString("name", "read_more")
            event.putString("screen_name", screen.name)
            screen.type?.let { event.putString("screen_type", it) }
            url?.let { event.putString("extra", it) }
            AnalyticsHelper.putOffsetParam(actionIndex, 1, event, "order")
            analytics.trackEvent(event)
        }
        // Opens the link directly, with no network check.
        linkNavigator.openLink(item.url)
    }

    /**
     * Drops the pending item and tells the view loading ended, passing the multi-filter flag.
     */
    private fun handleNoSelection() {
        selectedItem = null
        awaitingNetwork = false
        view?.onLoadingChanged(refreshing)
    }

    /**
     * Marks the selected item as waiting for the network and tells the view loading started.
     */
    private fun markAwaitingNetwork() {
        awaitingNetwork = true
        view?.onLoadStart()
    }

    override fun onInsertClicked(item: MiviLorContract.ItemView, actionIndex: Int) {
        val url = item.url
        screenInfo?.let { screen ->
            val event = AnalyticsEvent("ui_button_tapped")
            event.putString("name", "share")
            event.putString("screen_name", screen.name)
            screen.type?.let { event.putString("screen_type", it) }
            url?.let { event.putString("extra", it) }
            AnalyticsHelper.putOffsetParam(actionIndex, 1, event, "order")
            analytics.trackEvent(event)
        }
        // The link is typed in only for plain message fields with a send-like action; otherwise it is shared
        var valid = false
        val inputType = editor.getEditorInfo().inputType
        // Example: a plain text field with a send action qualifies; an email field or a search
        // action does not, so the url is shared.
        if (inputType and InputType.TYPE_MASK_CLASS == InputType.TYPE_CLASS_TEXT) {
            val variation = inputType and InputType.TYPE_MASK_VARIATION
            val action = editor.getEditorInfo().imeOptions and EditorInfo.IME_MASK_ACTION
            valid = (variation == 0 || variation == InputType.TYPE_TEXT_VARIATION_SHORT_MESSAGE
                    || variation == InputType.TYPE_TEXT_VARIATION_LONG_MESSAGE) && (action == EditorInfo.IME_ACTION_UNSPECIFIED
                    || action == EditorInfo.IME_ACTION_NONE || action == EditorInfo.IME_ACTION_SEND
                    || action == EditorInfo.IME_ACTION_DONE)
        }
        if (valid) {
            // With non-empty selected text, the url is committed after a newline.
            if (editor.getSelectedText().isEmpty()) {
                editor.commitText(url)
            } else {
                editor.commitText("\n" + url)
            }
        } else {
            // The url is passed both as text and as title.
            linkNavigator.shareText(url, url)
        }
        // Recorded on both the insert path and the share path.
        keyboardAnalytics.setAppVariant("shlink_inserted_count")
    }

    override fun onCloseInfoCard() {
        // With no items or no selected filter, it returns before logging or hiding anything.
        val items = items ?: return
        val filterView = selectedCard ?: return
        screenInfo?.let { screen ->
            val event = AnalyticsEvent("ui_button_tapped")
            event.putString("name", "close info card")
            event.putString("screen_name", screen.name)
            screen.type?.let { event.putString("screen_type", it) }
            analytics.trackEvent(event)
        }
        infoCardVisible = false
        // Writing 3 meets the limit checked in loadItems, so later loads keep the card hidden.
        prefs.edit().putInt(INFO_ITEM_SHOW_COUNT_KEY, 3).apply()
        showItems(filterView, items)
    }

    override fun onPlaybackFailed() {
        // A failed playback is handled as waiting for connectivity, just like an offline play.
        markAwaitingNetwork()
    }

    override fun openSelectedLink() {
        // Does nothing when no item is selected.
        val url = selectedItem?.url ?: return
        linkNavigator.openLink(url)
    }

    /**
     * Same reset as handleNoSelection.
     */
    override fun onPlaybackStopped() {
        selectedItem = null
        awaitingNetwork = false
        view?.onLoadingChanged(refreshing)
    }

    override fun openUrl(url: String) {
        linkNavigator.openLink(url)
    }

    /**
     * The remaining lifecycle callbacks need no work in this panel.
     */
    override fun onStart() {
    }

    override fun onResume() {
    }

    override fun onPause() {
    }

    override fun onDestroy() {
    }

    override fun onWindowFocusChanged() {
    }

    private companion object {
        private const val PREFS_NAME = "mocha_social_hub_prefs"
        private const val INFO_ITEM_SHOW_COUNT_KEY = "info_item_show_count"
        /**
         * DISABLED and LOADING_ITEMS are the only values assigned to state.
         */
        private const val DISABLED = 1
        private const val LOADING_ITEMS = 2
    }
}
