/*
 * Provides the sticker page for the vibes panel on top of VibesPresenter. It supplies sticker
 * packs and category changes from the repository as streams, along with the empty-search message.
 * It also supplies view parameters for the add button, the search hint and the grid span count.
 * The add button icon is tinted with the theme's add colour, with a colour resource as the
 * fallback. Its click listener is read from ActionHolder, and the third parameter is true only
 * when that listener is non-null.
 */
package app.vibes4

import android.content.Context
import androidx.core.content.ContextCompat
import app.analytics2.AnalyticsTracker
import app.errors.ErrorReporter
import app.events.ImeActions
import app.events.LifecycleRegistry
import app.events.ViewPresenter
import app.events.KeyboardViewController
import app.events.ClipboardState
import app.keyboard.vibes.VibesSearchPortraitController
import app.keyboard.vibes.VibesLandSearchController
import app.keyboard.support.DualSource
import app.vibes.ActionHolder
import app.vibes.VibesRepository
import app.vibes2.VibeSharer
import app.vibes2.VibeItem
import app.vibes2.VibeViewTypeParams
import app.vibes2.VibesPresenter
import app.widgets.ErrorBarSkeletonProvider
import com.calsara.wrc.keyboard.R

class StickerVibesView(context: Context, toolbar: ClipboardState, editor: ImeActions, lifecycleOwner: LifecycleRegistry, schedulers: DualSource, navigator: ViewPresenter, errorPresenter: ErrorReporter, viewsHandler: KeyboardViewController, vibesButton: StickerVibesPresenter, styles: ErrorBarSkeletonProvider, vibesRepo: VibesRepository, vibesCapabilityResolver: StickerMimeFilter, sendVibe: VibeSharer, portraitVibesViewProvider: javax.inject.Provider<VibesSearchPortraitController<VibeItem>>, landscapeVibesViewProvider: javax.inject.Provider<VibesLandSearchController<VibeItem>>, analytics: AnalyticsTracker)
    : VibesPresenter(context, toolbar, editor, lifecycleOwner, schedulers, navigator, errorPresenter, viewsHandler, vibesButton, styles, vibesRepo, vibesCapabilityResolver, sendVibe, portraitVibesViewProvider, landscapeVibesViewProvider, analytics) {

    /**
     * Kept as a field because a plain constructor parameter can't be reached from the overridden
     * methods.
     */
    private val vibesRepo = vibesRepo
    val dynamicType = VibesRepository.ContentType.STICKER
    val dynamicEmptyState = R.string.mocha_vibes_stickers_search_empty

    val emptyState : VibeViewTypeParams

    init {
        // The !! throws if the drawable resource can't be loaded.
        var vibesAddButtonIcon = ContextCompat.getDrawable(context, R.drawable.mocha_vibes_add_sticker_packs)!!

        vibesAddButtonIcon.setTint(styles.getThemeResources().kb_abc_add_color.getValue(R.color.mocha_kb_abc_add_color))

        // Read only once, at construction, so a listener set on ActionHolder later never reaches
        // this view.
        var addButtonClickListener = ActionHolder.listener
        emptyState = VibeViewTypeParams(
            vibesAddButtonIcon,
            addButtonClickListener,
            addButtonClickListener != null,
            R.string.mocha_vibes_stickers_search_hint, R.integer.mocha_vibes_stickers_span_count
        )
    }

    override fun observeFormats(): eg.r_2<List<VibesRepository.Pack2>> {
        return vibesRepo.getPacks(dynamicType)
    }

    override fun observeCapabilityUpdates(): eg.l_2<Unit> {
        // Each category emission becomes Unit, so callers learn only that something changed, not
        // what changed.
        return vibesRepo.getCategories(dynamicType).g { Unit }
    }

    override fun getEmptyStateMessage(): Int {
        return dynamicEmptyState
    }

    /**
     * Returns the same instance built in init on every read.
     */
    override val viewTypeParams: VibeViewTypeParams
        get() = emptyState

    override val vibeType: VibesRepository.ContentType
        get() = dynamicType

}
