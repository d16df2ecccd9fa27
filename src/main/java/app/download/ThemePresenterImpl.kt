/*
 * Drives the theme screen. attach stores the view, creates a fresh subscription group, logs a
 * screen-shown event and loads themes zipped with their statuses. detach disposes that group and
 * unhooks the listeners and the download receiver. The public mutable fields are shared state that
 * ThemeDownloadStateAction and other callbacks read and write directly. A click either starts
 * ThemeDownloadService for a downloadable theme or opens the picker. Selection changes re-mark the
 * current theme as Complete. Clicks made before attach only log analytics.
 */
package app.download

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.callbacks.ThemeListCombiner
import app.errors.ErrorReporter
import app.listeners.CallbackProvider
import app.analytics2.AnalyticsScreen
import app.analytics2.AnalyticsTracker
import app.download.ThemeItem.ThemeItemState.Complete
import app.download.ThemeItem.ThemeItemState.Failed
import app.download.ThemeItem.ThemeItemState.Idle
import app.events.AnalyticsHelper
import app.analytics2.AnalyticsEvent
import app.keyboard.support.DualSource
import app.loading.ThemesLoadedConsumer
import io.reactivex.rxjava3.disposables.CompositeDisposable as SubscriptionGroup
import io.reactivex.rxjava3.disposables.Disposable as SubscriptionHandle
import com.qualeren.keyboard.framework.settings.internal.themes.ThemeDownloadService
import keyboard.theme.DownloadableTheme
import keyboard.theme.Theme
import keyboard.theme.ThemesRepository
import kotlin.jvm.internal.Ref
import stickers.packs.ErrorConsumer

class ThemePresenterImpl(
    val context: Context,
    val themeRepository: ThemesRepository,
    val schedulers: DualSource,
    private val analytics: AnalyticsTracker,
    private val themesObserver: ThemesObserver,
    val errorHandler: ErrorReporter,
    private val observerRegistry: CallbackProvider
) : ThemePresenter {

    var view: ThemeView? = null
    var disposables: SubscriptionGroup? = null
    /**
     * The single item whose download is in progress. ThemeDownloadStateAction ignores statuses for
     * other themes while this is set.
     */
    var pendingTheme: ThemeItem? = null
    var downloadSubscription: SubscriptionHandle? = null
    /**
     * Set when the picker opens, so later clicks on ready themes don't open it again until
     * setPickerShowing(false).
     */
    @JvmField var pickerShowing = false
    var themesListener: (() -> Unit)? = null

    /**
     * updateSelected walks only this set, so items outside it never get their selection mark
     * changed.
     */
    var displayedThemes: MutableSet<ThemeItem> = mutableSetOf()
    val itemList: MutableList<ThemeListEntry> = mutableListOf()

    override fun attach(view: ThemeView) {
        this.view = view
        this.disposables = SubscriptionGroup()
        analytics.trackEvent(
            AnalyticsEvent("ui_screen_shown")
                .apply {
                    putString("name", AnalyticsScreen.appThemes.name)
                    AnalyticsScreen.appThemes.type?.let { putString("type", it) }
                }
        )

        // Selection changes reported through the observer re-run updateSelected. detach removes
        // this hook.
        themesObserver.onThemesChanged = ::updateSelected

        // Both collections are emptied so a re-attach rebuilds from the fresh load rather than
        // from an earlier view's rows.
        displayedThemes.clear()
        itemList.clear()

        disposables?.let { composite ->
            this.view?.let { currentView ->
                // Shared between the combiner and the result consumer
                val themesRef = Ref.ObjectRef<Any?>()
                // zipWith pairs the n-th theme list with the n-th status emission. Work runs on
                // schedulers.first, results arrive on schedulers.second, and errors go to
                // errorHandler.
                composite.add(
                    themeRepository.observeThemes()
                        .zipWith(themeRepository.observeThemeStatuses(), ThemeListCombiner(this, themesRef))
                        .subscribeOn(schedulers.first)
                        .observeOn(schedulers.second)
                        .subscribe(
                            ThemesLoadedConsumer(this, currentView, themesRef),
                            ErrorConsumer(errorHandler, 3)
                        )
                )
            }
        }
    }

    override fun detach() {
        view = null
        // A disposed CompositeDisposable also disposes anything added later, which is why attach
        // always creates a new group.
        disposables?.dispose()
        themesObserver.onThemesChanged = null
        themesListener?.let { observerRegistry.getAddListener().removeListener(it) }
        // The status receiver is held statically on ThemeDownloadService, so it is unregistered
        // and cleared here for the next attach.
        ThemeDownloadService.statusReceiver?.also {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(it)
        }
        ThemeDownloadService.statusReceiver = null
    }

    /**
     * Complete doubles as the selected mark. The item matching the current theme's id becomes
     * Complete and any other Complete item drops to Idle. Unselected items in other states, such
     * as Downloading or Failed, keep them.
     */
    fun updateSelected() {
        val selectedTheme = themeRepository.getCurrentTheme()
        displayedThemes.forEach { item ->
            val isSelected = item.theme.id == selectedTheme.id
            val alreadyMarked = item.state == Complete
            if (alreadyMarked && !isSelected) {
                item.setState(Idle)
            } else if (!alreadyMarked && isSelected) {
                item.setState(Complete)
            }
        }
    }

    /**
     * Maps by equality with the current theme. For example, if the current theme is second, the
     * second item becomes Complete, downloadable themes become Failed and the rest become Idle.
     */
    fun toItems(themes: List<Theme>): List<ThemeItem> = themes
        .map { theme ->
            val state = when {
                theme == themeRepository.getCurrentTheme() -> Complete
                theme is DownloadableTheme -> Failed
                else -> Idle
            }
            ThemeItem(theme, state)
        }

    override fun refreshSelection() {
        updateSelected()
    }

    override fun setPickerShowing(isShowing: Boolean) {
        pickerShowing = isShowing
    }

    override fun onThemeClicked(
        entry: ThemeItem,
        trackingIndex: Int
    ) {
        // Taps on a downloading item are ignored before analytics, so no tap event is logged.
        if (entry.state is ThemeItem.ThemeItemState.Downloading) {
            return
        }

        AnalyticsEvent("ui_button_tapped")
            .also { event ->
                event.putString("name", entry.theme.id)
                event.putString("screen_name", AnalyticsScreen.appThemes.name)
                AnalyticsScreen.appThemes.type?.let { event.putString("screen_type", it) }
                AnalyticsHelper.putOffsetParam(trackingIndex, 1, event, "order")
            }
            .also(analytics::trackEvent)

        // With no subscription group yet, the click ends here after being logged.
        val disp = disposables ?: return

        // A new click drops the previous download follow-up and marks any still-pending item
        // Failed, so only the newest click can be pending.
        downloadSubscription?.let(disp::remove)
        pendingTheme?.setState(Failed)

        val theme = entry.theme
        // The theme is passed to the service under "theme", and the item starts at 0 progress
        // until ThemeDownloadStateAction applies the service's statuses.
        if (theme is DownloadableTheme) {
            pendingTheme = entry
            entry.setState(ThemeItem.ThemeItemState.Downloading(0f))
            val intent = Intent(context, ThemeDownloadService::class.java).also {
                it.putExtra("theme", theme)
            }
            context.startService(intent)
        } else if (!pickerShowing) {
            pickerShowing = true
            view?.showPicker(entry)
        }
    }
}
