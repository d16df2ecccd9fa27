/*
 * Sets up the stickers page of the vibes panel and keeps sticker data flowing to it. The init
 * block sets pageIndex, pageCount and title, then registers a lifecycle observer. On each window
 * focus change that observer subscribes to sticker packs and sticker categories from the
 * repository, scheduled on the two DualSource sources. Results go to PresenterCallback wrappers
 * around this presenter, and errors go to ErrorConsumer with AppLog. Only onWindowFocusChanged and
 * onDestroy do any work; the remaining callbacks are empty.
 */
package app.vibes4

import app.events.ImeActions
import app.events.LifecycleRegistry
import app.events.KeyboardLifecycleCallbacks
import app.events.ViewPresenter
import app.keyboard.support.AppLog
import app.keyboard.support.DualSource
import app.keyboard.vibes.BaseSearchPresenter
import app.keyboard.vibes.ErrorConsumer
import app.vibes.VibesRepository
import app.vibes2.VibeItem
import app.vibes2.VibesPresenterBase
import com.calsara.wrc.keyboard.R

class StickerVibesPresenter(editor: ImeActions, lifecycleOwner: LifecycleRegistry, vibesCapabilityResolver: StickerMimeFilter, presenter: dagger.Lazy<BaseSearchPresenter<VibesRepository.Vibe2, VibeItem>>, navigator: ViewPresenter, vibesRepo: VibesRepository, schedulers: DualSource)
    : VibesPresenterBase(editor, vibesCapabilityResolver, presenter, navigator, lifecycleOwner) {

    init {
        pageIndex=  R.drawable.mocha_vibes_stickers
        pageCount = R.string.mocha_vibes_stickers_label
        title = "stickers"
        lifecycleOwner.register(StickerLifecycleObserver(vibesRepo, schedulers, this))
    }

    class StickerLifecycleObserver(private val vibesRepo: VibesRepository, private val schedulers: DualSource,
       private val presenter: StickerVibesPresenter)
        : KeyboardLifecycleCallbacks {

        /**
         * Null before the first focus change and after onDestroy; otherwise it holds both current
         * streams.
         */
        private var subscription: gg.b_2? = null

        override fun onStart() {
        }

        override fun onStop() {
        }

        override fun onDestroy() {
            // Nulling it after dispose means a later onDestroy finds nothing left to dispose.
            subscription?.dispose()
            subscription = null
        }

        override fun onPause() {
        }

        override fun onResume() {
        }

        /**
         * Both streams are added to one subscription, which the next focus change and onDestroy
         * dispose, so they don't pile up.
         */
        override fun onWindowFocusChanged(): Unit {
            this.subscription?.dispose()
            val subscription = gg.b_2(0).also { this.subscription = it }
            // subscribe to stickers
            val packs = vibesRepo.getPacks(VibesRepository.ContentType.STICKER)
                .h(schedulers.second)
                .k(schedulers.first)
            // Packs and categories each get their own PresenterCallback and ErrorConsumer, so a
            // failure in one stream is reported apart from the other.
            val packsObserver = mg.e_2(PresenterCallback(presenter, 0), ErrorConsumer(AppLog, 2))
            packs.a(packsObserver)
            subscription.b(packsObserver)
            // observe sticker updates
            subscription.b(vibesRepo.getCategories(VibesRepository.ContentType.STICKER)
                .h(schedulers.second)
                .k(schedulers.first)
                .i(PresenterCallback(presenter, 1),
                    ErrorConsumer(AppLog, 3), kg.a_2.c, kg.a_2.d))
        }

        override fun onConfigurationChanged() {
            requireNotNull(presenter)
        }
    }
}
