/*
 * Drives the keyboard's themes panel. refresh builds the screen, connects the view to this
 * presenter, and subscribes to connectivity and to the combined installed and downloadable theme
 * lists. dismiss tears all of that down again. Taps arrive through updateItem, which logs an
 * analytics event and then either opens the picker for an installed theme or starts a download
 * that moves the item from Downloadable to Downloading. All subscriptions share one
 * CompositeDisposable that is recreated on each refresh and disposed on dismiss. showError must
 * supply the button controller before refresh or dismiss runs.
 */
package themes.button

import app.analytics2.AnalyticsScreen
import app.analytics2.AnalyticsTracker
import app.callbacks.DownloadProgressConsumer
import app.callbacks.ErrorCallbackDispatcher
import app.callbacks.KeyActionProvider
import app.callbacks.ToastText
import app.connectivity.ConnectivityState
import app.errors.ErrorReporter
import app.events.AnalyticsHelper
import app.events.BaseController
import app.events.KeyboardLifecycleCallbacks
import app.events.KeyboardViewController
import app.events.LifecycleRegistry
import app.keyboard.support.DualSource
import app.listeners.CallbackProvider
import stickers.packs.ErrorConsumer
import javax.inject.Provider
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import keyboard.theme.DownloadableTheme
import keyboard.theme.Theme
import keyboard.theme.ThemesRepository
import io.reactivex.rxjava3.internal.functions.Functions
import app.analytics.EventBuilder
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import themes.ThemeState as ThemeView
import tracking.ScreenEventFactory

class ThemesButtonPresenter(
    private val viewProvider: Provider<ThemesScreen>,
    @JvmField val themesRepo: ThemesRepository,
    @JvmField val schedulers: DualSource,
    @JvmField val simpleErrorPresenter: ErrorReporter,
    @JvmField val networkObserver: ConnectivityState,
    private val syncStatusContext: CallbackProvider,
    private val lifecycleOwner: LifecycleRegistry,
    private val viewsHandler: KeyboardViewController,
    @JvmField val model: ThemesView,
    private val analytics: AnalyticsTracker
) : ThemePresenter, KeyboardLifecycleCallbacks {

    @JvmField var view: ThemesScreen? = null

    @JvmField var compositeDisposable: CompositeDisposable? = null
    /**
     * Holds only the most recent download. It is kept apart from the composite so that a new tap
     * can cancel just this one.
     */
    @JvmField var downloadDisposable: Disposable? = null
    /**
     * The item whose state was set to Downloading, so it can be put back to Downloadable when
     * another download replaces it.
     */
    @JvmField var downloadingItem: ThemeView? = null
    /**
     * The sync-status listener registered by observeThemes, kept so dismiss can remove that same
     * instance.
     */
    private var pendingAction: (() -> Unit)? = null
    /**
     * Set by showError. refresh and dismiss read it, so calling either before showError throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var button: BaseController

    override fun updateItem(item: ThemeView, position: Int) {
        // Taps on an item that is already downloading are not logged.
        if (item.state != ThemeView.State.Downloading) {
            val id = item.theme.id
            val screen = AnalyticsScreen.themes
            val order: Int? = position
            val event = EventBuilder.create("ui_button_tapped", "name", id)
            event.putString("screen_name", screen.name)
            // screen_type is added only when the screen has a type.
            screen.type?.let { event.putString("screen_type", it) }
            if (order != null) {
                // Reported as one-based, so the first cell (position 0) is logged with order 1.
                event.putInt("order", order + 1)
            }
            analytics.trackEvent(event)
        }
        when (item.state) {
            ThemeView.State.Selected, ThemeView.State.Available -> view?.updateSelection(item)

            ThemeView.State.Downloadable -> {
                // CompositeDisposable.remove also disposes what it removes, so the earlier
                // download stops here.
                downloadDisposable?.let { compositeDisposable?.remove(it) }
                // The earlier item reverts, so at most one item shows Downloading at a time.
                downloadingItem?.state = ThemeView.State.Downloadable
                // toItems gives Downloadable only to DownloadableTheme instances, which makes this
                // cast hold for items it built.
                val theme = item.theme as DownloadableTheme
                downloadingItem = item
                item.state = ThemeView.State.Downloading
                downloadDisposable = themesRepo.downloadTheme(theme)
                    .h(schedulers.second)
                    .k(schedulers.first)
                    .i(
                        DownloadProgressConsumer.invokeOrToggle,
                        ToastText(this, item),
                        ThemeLoadRunnable(this, item, theme),
                        Functions.emptyConsumer()
                    )
                    .also { compositeDisposable?.add(it) }
            }

            // Returns before showContent, so the panel's message stays as it is.
            ThemeView.State.Downloading -> return
        }
        view?.showContent()
    }

    override fun getTheme(): AnalyticsScreen = AnalyticsScreen.themes

    /**
     * Only stores the controller. Nothing is shown here.
     */
    override fun showError(button: BaseController) {
        this.button = button
    }

    override fun refresh() {
        val screen = AnalyticsScreen.themes
        val event = ScreenEventFactory.create(screen, "screen", "ui_screen_shown", 0, 2)
        event.putString("name", screen.name)
        screen.type?.let { event.putString("type", it) }
        analytics.trackEvent(event)

        button.isLoading = true
        button.cancelActions()

        // A fresh container each refresh, because dismiss disposes the previous one and a disposed
        // CompositeDisposable rejects new additions.
        compositeDisposable = CompositeDisposable()
        lifecycleOwner.register(this)
        // setPresenter must come before showProgress, because the view builds its adapter from
        // presenter::updateItem.
        view = viewProvider.get().also {
            it.setPresenter(this)
            it.showProgress()
            // When offline, the view shows its no-connection bar.
            it.setRefreshing(!networkObserver.isConnected())
        }

        networkObserver.observeState()
            .observeOn(schedulers.second)
            .subscribe(
                ThemeResultConsumer(this, 0),
                ErrorConsumer(simpleErrorPresenter, 7),
                Functions.EMPTY_ACTION
            )
            .also { compositeDisposable?.add(it) }
        view?.let { theView ->
            val themes = themesRepo.observeThemes()
                .l(themesRepo.observeDownloadableThemes(), KeyActionProvider(this))
                .h(schedulers.second)
                .k(schedulers.first)
            // The observer is itself a Disposable, so adding it to the composite cancels the
            // combined theme load on dismiss.
            val observer = ConsumerSingleObserver(
                ThemeListConsumer(theView, this),
                ErrorCallbackDispatcher(this, theView)
            )
            themes.a(observer)
            compositeDisposable?.add(observer)
        }
    }

    override fun dismiss() {
        // Teardown mirrors refresh: subscriptions, the sync listener, selection, lifecycle
        // registration and the button state are undone before the view is released.
        model.clear()
        compositeDisposable?.dispose()
        pendingAction?.let { syncStatusContext.getAddListener().removeListener(it) }
        pendingAction = null
        viewsHandler.clearSelection()
        lifecycleOwner.unregister(this)
        button.isLoading = false
        button.cancelActions()
        // hideProgress runs while view is still set, then the reference is dropped so later calls
        // become no-ops.
        view?.hideProgress()
        view = null
    }

    override fun onStop() {
        // Records whatever theme the repository reports as current when the keyboard stops.
        model.setSelectedTheme(themesRepo.getCurrentTheme())
    }

    // Registers a reload of all themes to run when the sync status reports back.
    fun observeThemes() {
        // Without a view nothing is registered.
        val theView = view ?: return
        val action: () -> Unit = {
            themesRepo.observeDownloadableThemes()
                .h(schedulers.second)
                .k(schedulers.first)
                .i(ThemeListConsumer(this, theView), KeyActionProvider(theView))
                .let { compositeDisposable?.add(it) }
        }
        syncStatusContext.getAddListener().addListener(action)
        pendingAction = action
    }

    /**
     * The current-theme branch is checked first, so a DownloadableTheme equal to the current theme
     * becomes Selected, not Downloadable. getCurrentTheme is called once per element.
     */
    fun List<Theme>.toItems() = map { theme ->
        val kind = when (theme) {
            themesRepo.getCurrentTheme() -> ThemeView.State.Selected
            is DownloadableTheme -> ThemeView.State.Downloadable
            else -> ThemeView.State.Available
        }
        ThemeView(theme, kind)
    }

    /**
     * Of these lifecycle callbacks, only onStop does any work.
     */
    override fun onStart() {}

    override fun onPause() {}

    override fun onResume() {}

    override fun onDestroy() {}

    override fun onWindowFocusChanged() {}

    override fun onConfigurationChanged() {}
}
