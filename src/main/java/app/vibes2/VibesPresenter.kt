/*
 * Presenter for one vibe content type, which the subclass picks through vibeType; it drives the
 * section tabs, search and the result grid. refresh resolves a VibeCapability from the current
 * editor. mapResults then uses that capability to pick one format per vibe, and fetchDetails uses
 * it when sharing. selectSection loads the list for the chosen tab, records screen analytics in
 * currentScreen, and keeps the subscription in compositeDisposable and sectionDisposable.
 * createHolder builds the portrait or landscape controller, and bindHolder wires this presenter
 * into it.
 */
package app.vibes2

import android.content.Context
import android.net.Uri
import android.view.inputmethod.EditorInfo
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsScreen
import app.analytics2.AnalyticsTracker
import app.callbacks.CallbackDispatcher
import app.callbacks.DeferredAction
import app.callbacks.FunctionDispatcher
import app.callbacks.TaskDispatcher
import app.capability.VibeCapability
import app.capability.VibeCapabilityResolver
import app.di2.PackPresenter
import app.di2.ThemeSink
import app.errors.ErrorReporter
import app.events.ClipboardState
import app.events.ImeActions
import app.events.KeyboardViewController
import app.events.LifecycleRegistry
import app.events.ViewPresenter
import app.keyboard.vibes.BaseSearchPresenter
import app.keyboard.vibes.ErrorConsumer
import app.keyboard.vibes.SearchStateController
import app.keyboard.vibes.VibesLandSearchController
import app.keyboard.vibes.VibesSearchPortraitController
import themeitems.EmptyItem
import themeitems.NamedItem
import themeitems.PackItem
import themeitems.SelectableItem
import themeitems.TextItem
import app.share.ShareFunction
import app.keyboard.support.AppLog
import app.keyboard.support.DualSource
import app.utils.KeyboardUtils
import app.vibes.VibesRepository
import app.widgets.ErrorBarSkeletonProvider
import io.reactivex.rxjava3.core.SingleOnSubscribe
import io.reactivex.rxjava3.functions.Function
import java.util.Objects

abstract class VibesPresenter(
    context: Context, clipboardState: ClipboardState, imeActions: ImeActions,
    lifecycleRegistry: LifecycleRegistry, dualSource: DualSource, viewPresenter: ViewPresenter,
    errorReporter: ErrorReporter, keyboardViewController: KeyboardViewController,
    vibesPresenterBase: VibesPresenterBase, errorBarSkeletonProvider: ErrorBarSkeletonProvider,
    repository: VibesRepository,
    capabilityResolver: VibeCapabilityResolver, vibeState: VibeSharer,
    portraitViewProvider: javax.inject.Provider<VibesSearchPortraitController<VibeItem>>, landscapeViewProvider: javax.inject.Provider<VibesLandSearchController<VibeItem>>,
    val analytics: AnalyticsTracker
) : BaseSearchPresenter<VibesRepository.Vibe2, VibeItem>(context, clipboardState, imeActions, lifecycleRegistry, dualSource, viewPresenter, errorReporter, keyboardViewController, vibesPresenterBase, errorBarSkeletonProvider), ThemeSink {

    private val vibesContext: Context = context
    private val inputState: ImeActions = imeActions
    private val vibeSchedulers: DualSource = dualSource
    private val fallback: ViewPresenter = viewPresenter
    private val errorLogger: ErrorReporter = errorReporter
    private val repository: VibesRepository = repository
    private val capabilityResolver: VibeCapabilityResolver = capabilityResolver
    private val vibeState: VibeSharer = vibeState
    private val portraitViewProvider: javax.inject.Provider<VibesSearchPortraitController<VibeItem>> = portraitViewProvider
    private val landscapeViewProvider: javax.inject.Provider<VibesLandSearchController<VibeItem>> = landscapeViewProvider

    open val workarounds: List<WorkaroundPack> = emptyList()

    /**
     * Set only in refresh; mapResults and fetchDetails throw if called before a capability
     * was resolved.
     */
    lateinit var vibeCapability: VibeCapability

    /**
     * Assigned by selectSection. While it is null, selectItem, onVibeLongPressed and the tap event
     * in selectSection send no analytics.
     */
    override var currentScreen: AnalyticsScreen? = null

    /**
     * Handed to the view through showThemeState in bindHolder.
     */
    abstract val viewTypeParams: VibeViewTypeParams

    /**
     * Follows the repository's installed-content state for this presenter's vibeType.
     */
    override fun getSearchEnabled(): eg.r_2<Boolean> {
            return repository.hasInstalledContent(vibeType)
        }

    /**
     * Builds the tabs from observeFormats and the installed-content state through
     * FunctionDispatcher.sectionBuilder, then passes the result through a CallbackDispatcher bound
     * to this presenter.
     */
    override fun getSections(): eg.r_2<List<SelectableItem>> {
            return observeFormats()
                .l(repository.hasInstalledContent(vibeType), FunctionDispatcher.sectionBuilder)
                .g(CallbackDispatcher(this) as Function<Any, List<SelectableItem>>)
        }

    /**
     * Orientation is read on every call. Only the field for the current orientation, vibesHolder
     * or keyboardHolder, is replaced; the other keeps its earlier value.
     */
    override fun createHolder(): SearchStateController<VibeItem> {
        val holder: SearchStateController<VibeItem>

        if (KeyboardUtils.isPortrait(vibesContext)) {
            holder = portraitViewProvider.get().also { vibesHolder = it }
        } else {
            holder = landscapeViewProvider.get().also { keyboardHolder = it }
        }

        return holder
    }

    /**
     * Needs vibeCapability from refresh. Vibes with no usable format are dropped, but index still
     * counts them, so each VibeItem keeps its input position. With three vibes where the second
     * has no format, the result holds two items with indices 0 and 2.
     */
    override fun mapResults(list: List<VibesRepository.Vibe2>): List<VibeItem> {
        val accumulator = ArrayList<VibeItem>()
        val iterator = list.iterator()
        var index = 0

        while (iterator.hasNext()) {
            val item = iterator.next()
            val next = index + 1

            val element: VibeItem? = (item as VibesRepository.Vibe2).let { vibe2 ->
                val capability = this.vibeCapability
                val formats = vibe2.formats
                // Prefer the primary formats, then fall back to the secondary ones
                var resolvedFormat = capability.find(capability.preferredFormats, formats)

                if (resolvedFormat == null) {
                    resolvedFormat = capability.find(capability.fallbackFormats, formats)
                }

                if (resolvedFormat == null) {
                    null
                } else
                    VibeItem(
                        vibe2.thumbnailUrl,
                        resolvedFormat.width.toFloat() / resolvedFormat.height,
                        vibe2,
                        resolvedFormat,
                        index,
                        resolvedFormat
                    )
            }

            if (element != null) {
                accumulator.add(element)
            }

            index = next
        }

        return accumulator
    }

    /**
     * After the base selection, reports a tap on the vibe's buttonName against the current screen.
     * The order is 1-based, so index 0 is sent as "1". screen_type and order are left out when
     * they are null.
     */
    override fun selectItem(item: VibeItem) {
        super.selectItem(item)
        val currentScreen = this.currentScreen
        if (currentScreen != null) {
            val buttonName = item.vibe.buttonName
            val order = item.index
            val event = AnalyticsEvent("ui_button_tapped")
            event.putString("name", buttonName)
            event.putString("screen_name", currentScreen.name)
            val screenType = currentScreen.type
            if (screenType != null) {
                event.putString("screen_type", screenType)
            }
            if (order != null) {
                event.putString("order", (order + 1).toString())
            }
            analytics.trackEvent(event)
        }
    }

    /**
     * The typed query goes straight to the repository as plain text.
     */
    override fun searchItems(sequence: CharSequence): eg.r_2<List<VibesRepository.Vibe2>> {
        return repository.getVibes(vibeType, sequence.toString())
    }

    /**
     * The item is stored in the shared VibeSharer first, because the next steps read it back from
     * vibesActions.vibe. A TaskDispatcher for the item's format and downloader is wrapped by
     * rg.a_2, ShareFunction is applied through rg.f_2 with vibeType and vibeCapability, and that
     * result goes to ng.a_2 together with the downloadVibe result.
     */
    override fun fetchDetails(item: VibeItem): eg.a_2 {
        val vibesActions = vibeState
        vibesActions.vibe = item
        val type = vibeType
        val capability = vibeCapability
        val downloader = vibesActions.downloader
        val format = vibesActions.vibe.format
        val download = rg.a_2(TaskDispatcher(format, downloader) as SingleOnSubscribe<Uri>)
        val shared = rg.f_2(download, ShareFunction(vibesActions, type, capability))
        val next = vibesActions.vibesRepo.downloadVibe(type, vibesActions.vibe.vibe)
        // Throws NullPointerException with "next is null" if downloadVibe returned null.
        Objects.requireNonNull(next, "next is null")
        return ng.a_2(shared, next)
    }

    override fun selectSection(item: SelectableItem, index: Int?, trackAnalytics: Boolean) {
        super.selectSection(item, index, trackAnalytics)
        // This when has no else branch, so each ContentType value needs a case here; a new enum
        // value stops compilation until a branch is added.
        val parentScreen: AnalyticsScreen = when (vibeType) {
            VibesRepository.ContentType.STICKER -> AnalyticsScreen.stickerPack
            VibesRepository.ContentType.GIF -> AnalyticsScreen.gifPack
            VibesRepository.ContentType.WALLPAPER -> AnalyticsScreen.wallpaperPack
        }
        // Only NamedItem and EmptyItem give a section name. Any other item throws before any
        // analytics are sent or any data is loaded.
        val sectionName = when (item) {
            is NamedItem -> item.name
            is EmptyItem -> "recent"
            else -> throw IllegalArgumentException()
        }
        // The new screen keeps the parent's name and takes the section as its type; for example,
        // the GIF recent tab becomes gifPack's name with type "recent".
        val newScreen = AnalyticsScreen(parentScreen.name, sectionName)
        // The tap is reported against the previous screen, because currentScreen is not updated
        // until after these events.
        if (trackAnalytics) {
            val currentScreen = currentScreen
            if (currentScreen != null) {
                val event = AnalyticsEvent("ui_button_tapped")
                event.putString("name", sectionName)
                event.putString("screen_name", currentScreen.name)
                val screenType = currentScreen.type
                if (screenType != null) {
                    event.putString("screen_type", screenType)
                }
                if (index != null) {
                    event.putString("order", (index + 1).toString())
                }
                analytics.trackEvent(event)
            }
        }
        // Compared with equals, so selecting the same section again sends no second
        // ui_screen_shown.
        if (currentScreen != newScreen) {
            val event = AnalyticsEvent("ui_screen_shown")
            event.putString("name", newScreen.name)
            val screenType = newScreen.type
            if (screenType != null) {
                event.putString("type", screenType)
            }
            analytics.trackEvent(event)
        }
        currentScreen = newScreen
        // A PackItem loads its pack by packId, an EmptyItem loads featured vibes, and a TextItem
        // searches by its name; any other kind throws.
        val observable: eg.r_2<List<VibesRepository.Vibe2>> = when (item) {
            is PackItem -> {
                repository.searchVibes(vibeType, item.pack.packId)
            }
            is EmptyItem -> repository.getFeaturedVibes(vibeType)
            is TextItem -> repository.getVibes(vibeType, item.name)
            else -> throw IllegalArgumentException()
        }
        // The observer is built from DeferredAction and ScreenConsumer for this item. It is
        // subscribed using both vibeSchedulers and is then kept in compositeDisposable and as
        // sectionDisposable.
        val observer = mg.e_2<List<VibesRepository.Vibe2>>(DeferredAction(this, item), ScreenConsumer(this, 1))
        observable
            .k(vibeSchedulers.first)
            .h(vibeSchedulers.second)
            .a(observer)
        compositeDisposable.b(observer)
        sectionDisposable = observer
    }

    /**
     * The holder must be a PackPresenter or the cast throws. The view type params are set before
     * this presenter is attached as its PackView and ThemeSink.
     */
    override fun bindHolder(view: SearchStateController<VibeItem>) {
        (view as PackPresenter).run {
            showThemeState(viewTypeParams)
            attachView(this@VibesPresenter)
            attachSink(this@VibesPresenter)
        }
    }

    abstract val vibeType: VibesRepository.ContentType

    /**
     * The default null means refresh subscribes to no capability updates.
     */
    open fun observeCapabilityUpdates(): eg.l_2<Unit>? {
        return null
    }

    /**
     * The capability is resolved again from the current EditorInfo on each refresh. If it
     * resolves, it is stored and any update stream from the subclass is subscribed and added to
     * compositeDisposable. If it is null, an error is reported and the view is hidden, and
     * vibeCapability keeps its earlier value.
     */
    override fun refresh() {
        super.refresh()
        val currentEditorInfo: EditorInfo = inputState.getEditorInfo()
        val currentCapability = capabilityResolver.resolve(currentEditorInfo)
        if (currentCapability != null) {
            vibeCapability = currentCapability
            observeCapabilityUpdates()?.h(vibeSchedulers.second)?.k(vibeSchedulers.first)
                ?.i(ScreenConsumer(this, 0), ErrorConsumer(AppLog.Companion, 1), kg.a_2.c, kg.a_2.d)
                ?.let { compositeDisposable.b(it) }
            return
        }
        errorLogger.reportError(Error("VibeCapability cannot be null"))
        fallback.hide()
    }

    abstract fun observeFormats(): eg.r_2<List<VibesRepository.Pack2>>

    /**
     * The preview opens only when the active holder is a PackPresenter. Analytics are sent only on
     * GIF or sticker pack screens; they name the matching preview screen with type "<current
     * type>:<buttonName>", so type "recent" and button "hi" give "recent:hi".
     */
    override fun onVibeLongPressed(item: VibeItem) {
        val mView = getActiveHolder()
        if (mView is PackPresenter) {
            mView.showTheme(item)
        }
        val currentScreen = currentScreen
        if (currentScreen != null) {
            if (currentScreen.name == AnalyticsScreen.gifPack.name) {
                val newScreen = AnalyticsScreen(AnalyticsScreen.gifFullScreenPreview.name, currentScreen.type + ":" + item.vibe.buttonName)
                val event = AnalyticsEvent("ui_screen_shown")
                event.putString("name", newScreen.name)
                val screenType = newScreen.type
                if (screenType != null) {
                    event.putString("type", screenType)
                }
                analytics.trackEvent(event)
            }
            if (currentScreen.name == AnalyticsScreen.stickerPack.name) {
                val newScreen = AnalyticsScreen(AnalyticsScreen.stickerFullScreenPreview.name, currentScreen.type + ":" + item.vibe.buttonName)
                val event = AnalyticsEvent("ui_screen_shown")
                event.putString("name", newScreen.name)
                val screenType = newScreen.type
                if (screenType != null) {
                    event.putString("type", screenType)
                }
                analytics.trackEvent(event)
            }
        }
    }

    /**
     * Subclasses may override workarounds with these name and id pairs; the default is empty.
     */
    data class WorkaroundPack(@JvmField val name: String, @JvmField val id: String)
}
