/*
 * Specializes the vibes presenter for GIF content: it fixes the content type, reads installed GIF
 * packs from the repository and turns repository vibes into grid items. Its init block builds the
 * search view parameters and five fixed quick-search tags. It also follows connectivity: each
 * resume subscribes to the connectivity state with a CallbackDispatcher, and both pause and resume
 * call setOffline(true) when no connection is reported.
 */
package app.vibes3

import android.content.Context
import androidx.core.content.ContextCompat
import app.analytics2.AnalyticsTracker
import app.callbacks.CallbackDispatcher
import app.connectivity.ConnectivityState
import app.di2.PackPresenter
import app.errors.ErrorReporter
import app.events.ClipboardState
import app.events.ImeActions
import app.events.KeyboardViewController
import app.events.LifecycleRegistry
import app.events.ViewPresenter
import app.keyboard.support.DualSource
import app.keyboard.vibes.VibesLandSearchController
import app.keyboard.vibes.VibesSearchPortraitController
import app.vibes.VibesRepository
import app.vibes2.VibeItem
import app.vibes2.VibeSharer
import app.vibes2.VibeViewTypeParams
import app.vibes2.VibesPresenter
import app.widgets.ErrorBarSkeletonProvider
import com.calsara.wrc.keyboard.R

class GifVibesScreen(
    context: Context,
    toolbar: ClipboardState,
    editor: ImeActions,
    lifecycleOwner: LifecycleRegistry,
    schedulers: DualSource,
    navigator: ViewPresenter,
    errorPresenter: ErrorReporter,
    viewsHandler: KeyboardViewController,
    vibesButton: VibesGifPanel,
    styles: ErrorBarSkeletonProvider,
    vibesRepo: VibesRepository,
    vibesCapabilityResolver: GifMediaFilter,
    sendVibe: VibeSharer,
    portraitVibesViewProvider: javax.inject.Provider<VibesSearchPortraitController<VibeItem>>,
    landscapeVibesViewProvider: javax.inject.Provider<VibesLandSearchController<VibeItem>>,
    networkObserver: ConnectivityState,
    analytics: AnalyticsTracker
) : VibesPresenter(
    context,
    toolbar,
    editor,
    lifecycleOwner,
    schedulers,
    navigator,
    errorPresenter,
    viewsHandler,
    vibesButton,
    styles,
    vibesRepo,
    vibesCapabilityResolver,
    sendVibe,
    (portraitVibesViewProvider),
    (landscapeVibesViewProvider),
    analytics
) {
    internal val schedulers4: DualSource = schedulers
    private val vibesRepo: VibesRepository = vibesRepo
    val connectivity: ConnectivityState = networkObserver
    val mediaType: VibesRepository.ContentType = VibesRepository.ContentType.GIF


    private val emptyTextResId: Int = R.string.mocha_vibes_gifs_search_empty

    private val searchHint: VibeViewTypeParams
    private val tags: List<VibesPresenter.WorkaroundPack>

    override fun getEmptyStateMessage(): Int { return emptyTextResId; }

    /**
     * Each vibe needs a format found in preferredFormats, or failing that in fallbackFormats, and
     * at least one image/gif format; vibes lacking either are dropped. The narrowest GIF becomes
     * the preview and sets the aspect ratio: GIF formats of 200x100 and 480x240 pick 200x100,
     * giving 2.0. A zero height gives an infinite or NaN ratio because the division is floating
     * point.
     */
    override fun mapResults(list: List<VibesRepository.Vibe2>): List<VibeItem> {
        // index is the position in the incoming list, taken before filtering, so dropped vibes
        // leave gaps such as 0, 2, 3.
        return list.withIndex().mapNotNull { (index, vibe2) ->
            val format = vibeCapability.let { capabilities ->
                (capabilities.find(
                    capabilities.preferredFormats,
                    vibe2.formats
                ) ?: capabilities.find(capabilities.fallbackFormats, vibe2.formats))
            } ?: return@mapNotNull null

            vibe2.formats
                .filter { it.mimeType == "image/gif" }
                .minByOrNull { it.width }
                ?.let { gifFormat ->
                    VibeItem(
                        thumbnailUrl = vibe2.thumbnailUrl,
                        widthHeightRatio = gifFormat.width.toFloat() / gifFormat.height,
                        vibe = vibe2,
                        format = format,
                        index = index,
                        previewFormat = gifFormat
                    )
                }
        }
    }

    /**
     * Installed packs come straight from the repository for the GIF content type.
     */
    override fun observeFormats(): eg.r_2<List<VibesRepository.Pack2>> {
        return vibesRepo.getInstalledPacks(mediaType)
    }

    override val vibeType: VibesRepository.ContentType
        get() = mediaType

    override val viewTypeParams: VibeViewTypeParams
        get() = searchHint

    override val workarounds: List<VibesPresenter.WorkaroundPack>
        get() = tags


    /**
     * The flag goes unchanged to setEnabled on the active holder; nothing happens when that holder
     * is not a PackPresenter.
     */
    fun setOffline(isLoading: Boolean) {
        (getActiveHolder() as? PackPresenter)?.setEnabled(isLoading)
    }


    /**
     * Clears the resumed and search-open flags and restores the search container directly, without
     * calling super.onPause.
     */
    public override fun onPause() {
        isResumed = false
        searchOpened = false
        restoreSearchContainer()
        if (!connectivity.isConnected())
            setOffline(true)
    }


    override fun onResume() {
        super.onResume()
        // The state stream is subscribed on the first scheduler of the pair and observed on the
        // second, and CallbackDispatcher receives each state for this screen.
        val disposable = connectivity.observeState()
            .subscribeOn(schedulers4.first)
            .observeOn(schedulers4.second)
            .subscribe(CallbackDispatcher(this,), kg.a_2.e)
        compositeDisposable.b(disposable)
        if (!connectivity.isConnected())
            setOffline(true)
    }

    /**
     * searchHint and tags are assigned only here, after the superclass constructor has returned,
     * so base-class code that reads viewTypeParams or workarounds during its own construction
     * would find them unset.
     */
    init {
        // The !! throws if the attribution drawable resource cannot be loaded, which fails
        // construction.
        val drawable =
            ContextCompat.getDrawable(
                context,
                R.drawable.mocha_vibes_abc_giphy_attribution_icon
            )!!
        // The tint comes from the theme's attribution color, and the default color resource is
        // passed to getValue.
        drawable.setTint(
            styles.getThemeResources().kb_abc_giphy_attribution_color.getValue(
                R.color.mocha_kb_abc_giphy_attribution_color
            )
        )
        searchHint = VibeViewTypeParams(
            bottomRightImageDrawable = drawable,
            portraitSpanCountResource = R.integer.mocha_vibes_gifs_span_count,
            searchHint = R.string.mocha_vibes_gifs_search_hint
        )
        tags = listOf(
            VibesPresenter.WorkaroundPack("Cool", "cool"),
            VibesPresenter.WorkaroundPack("Happy", "happy"),
            VibesPresenter.WorkaroundPack("Wow", "wow"),
            VibesPresenter.WorkaroundPack("Super", "super"),
            VibesPresenter.WorkaroundPack("Love", "love")
        )
    }
}
