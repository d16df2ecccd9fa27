/*
 * Drives the emoji panel on top of BaseSearchPresenter. It builds the tab list from the
 * repository's categories plus a recent tab, loads a tab's emojis when one is chosen, searches in
 * the editor's current locale, and sends a chosen emoji through VibesController. Repository
 * results are wrapped by the private adapt helpers into the eg.r_2 and eg.a_2 types the overrides
 * return. The portrait or landscape search controller is created on demand and registered for
 * callbacks in bindHolder.
 */
package emoji.vibes

import android.content.Context
import app.analytics2.AnalyticsTracker
import app.di2.PackCallbackRegistry
import app.errors.ErrorReporter
import app.events.ClipboardState
import app.events.ImeActions
import app.events.KeyboardViewController
import app.events.LifecycleRegistry
import app.events.ViewPresenter
import app.keyboard.support.DualSource
import app.keyboard.vibes.BaseSearchPresenter
import app.keyboard.vibes.SearchStateController
import app.keyboard.vibes.VibesLandSearchController
import app.keyboard.vibes.VibesSearchPortraitController
import app.utils.isPortrait
import app.widgets.ErrorBarSkeletonProvider
import com.calsara.wrc.keyboard.R
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleObserver
import themeitems.CategoryItem
import themeitems.EmptyItem
import themeitems.SelectableItem
import themeitems.TextItem

/**
 * The emoji panel's presenter: category tabs with the recent emojis first, emoji search in the
 * keyboard's language, and typing the chosen emoji into the editor.
 */
class EmojiVibesPresenter(
    private val context: Context,
    toolbar: ClipboardState,
    private val editor: ImeActions,
    lifecycle: LifecycleRegistry,
    schedulers: DualSource,
    navigator: ViewPresenter,
    errorReporter: ErrorReporter,
    viewsHandler: KeyboardViewController,
    button: EmojiVibesScreen,
    styles: ErrorBarSkeletonProvider,
    private val repository: EmojiRepository,
    private val portraitViewProvider: javax.inject.Provider<VibesSearchPortraitController<EmojiView>>,
    private val landscapeViewProvider: javax.inject.Provider<VibesLandSearchController<EmojiView>>,
    private val vibesController: VibesController,
    private val analytics: AnalyticsTracker,
) : BaseSearchPresenter<EmojiRepository.Emoji, EmojiView>(
    context, toolbar, editor, lifecycle, schedulers, navigator, errorReporter, viewsHandler, button, styles
) {

    /**
     * The orientation is read on each call. The new controller is also stored in vibesHolder or
     * keyboardHolder, depending on which one was made.
     */
    override fun createHolder(): SearchStateController<EmojiView> =
        if (context.isPortrait()) {
            portraitViewProvider.get().also { vibesHolder = it }
        } else {
            landscapeViewProvider.get().also { keyboardHolder = it }
        }

    /**
     * The cast needs every controller from both providers to implement PackCallbackRegistry, or it
     * throws ClassCastException.
     */
    override fun bindHolder(holder: SearchStateController<EmojiView>) {
        (holder as PackCallbackRegistry).setCallback(this)
    }

    /** The recent emojis first when there are any, then the categories in their order. */
    override fun getSections(): eg.r_2<List<SelectableItem>> =
        repository.observeCategories()
            .zipWith(repository.observeEnabled()) { categories, hasRecent ->
                val recent: List<SelectableItem> = if (hasRecent) listOf(EmptyItem()) else emptyList()
                // For categories [A, B] with recent emojis present, this gives [EmptyItem,
                // CategoryItem(A), CategoryItem(B)]; with none, it gives just the two category
                // items. zipWith emits only after both sources have.
                recent + categories.map { CategoryItem(it) }
            }
            .adapt()

    /**
     * Only the editor's current locale is searched, passed as a one-element list.
     */
    override fun searchItems(query: CharSequence): eg.r_2<List<EmojiRepository.Emoji>> =
        repository.searchEmojis(listOf(editor.getLocale()), query.toString()).adapt()

    /** Types the emoji at once; recording it as recent runs in the background. */
    override fun fetchDetails(item: EmojiView): eg.a_2 =
        vibesController.send(item).adapt().d(schedulers.first)

    /** Unlike the media panels, the panel stays open after an emoji is typed. */
    override fun selectItem(item: EmojiView) {
        compositeDisposable.b(fetchDetails(item).e({}, { handleError(it) }))
    }

    override fun mapResults(items: List<EmojiRepository.Emoji>): List<EmojiView> = items.map { EmojiView(it) }

    override fun getSearchEnabled(): eg.r_2<Boolean> = repository.observeEnabled().adapt()

    override fun getEmptyStateMessage(): Int = R.string.mocha_vibes_emoji_search_empty

    /** Shows the chosen tab's emojis: the recent ones, a category's, or a text search's. */
    override fun selectSection(section: SelectableItem, selectedIndex: Int?, isCaption: Boolean) {
        super.selectSection(section, selectedIndex, isCaption)
        // Any section that is neither a category nor a text item, such as the EmptyItem placed
        // first by getSections, loads the recent emojis.
        val emojis = when (section) {
            is CategoryItem -> repository.observeSection(section.category.categoryId)
            is TextItem -> repository.searchEmojis(listOf(editor.getLocale()), section.name)
            else -> repository.observeRecent()
        }
        val subscription = emojis
            .subscribeOn(schedulers.first)
            .observeOn(schedulers.second)
            .subscribe({ list ->
                val items = mapResults(list)
                // currentSection and defaultItems change only once the load succeeds, so on error
                // they keep the previous tab's values. The active holder may be null, and then
                // nothing is shown.
                currentSection = section
                defaultItems = items
                getActiveHolder()?.showItems(items)
            }, { handleError(it) })
        compositeDisposable.b(subscription)
        // The same subscription is held both in compositeDisposable and as sectionDisposable.
        sectionDisposable = subscription
    }

    /**
     * Each subscription to the wrapper subscribes to the RxJava source anew, so no result is
     * cached or shared between subscribers.
     */
    private fun <T : Any> Single<T>.adapt(): eg.r_2<T> {
        val source = this
        return object : eg.r_2<T>() {
            override fun subscribeActual(observer: SingleObserver<in T>) = source.subscribe(observer)
        }
    }

    private fun Completable.adapt(): eg.a_2 {
        val source = this
        return object : eg.a_2() {
            override fun subscribeActual(observer: CompletableObserver) = source.subscribe(observer)
        }
    }
}
