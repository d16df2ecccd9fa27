/*
 * Sets up the GIF entry of the vibes panel and refreshes it when a sync is reported. The init
 * block assigns the icon and label resources and the title on the base class. It then registers a
 * lifecycle observer that adds onVibesSync as a listener on start and removes it on stop, and each
 * sync sets needsRefresh and calls refreshVibes.
 */
package app.vibes3

import app.events.ImeActions
import app.events.KeyboardLifecycleCallbacks
import app.events.LifecycleRegistry
import app.events.ViewPresenter
import app.keyboard.vibes.BaseSearchPresenter
import app.listeners.CallbackProvider
import app.vibes.VibesRepository
import app.vibes2.VibeItem
import app.vibes2.VibesPresenterBase
import com.calsara.wrc.keyboard.R

class VibesGifPanel(
    editor: ImeActions,
    lifecycleOwner: LifecycleRegistry,
    vibesCapabilityResolver: GifMediaFilter,
    presenter: dagger.Lazy<BaseSearchPresenter<VibesRepository.Vibe2, VibeItem>>,
    navigator: ViewPresenter,
    mochaSyncStatusContext: CallbackProvider,
) : VibesPresenterBase(
    editor,
    vibesCapabilityResolver,
    presenter,
    navigator,
    lifecycleOwner
) {
    init {
        // pageIndex receives a drawable resource and pageCount a string resource, and each
        // assignment is followed by cancelActions().
        pageIndex = R.drawable.mocha_vibes_gifs
        cancelActions()
        pageCount = R.string.mocha_vibes_gifs_label
        cancelActions()
        title = "gifs"
        lifecycleOwner.register(VibesSyncObserver(mochaSyncStatusContext, this, ))
    }

    var needsRefresh = false

    private fun onVibesSync() {
        needsRefresh = true
        refreshVibes()
    }

    class VibesSyncObserver(
        val mochaSyncStatusContext: CallbackProvider,
        val panel: VibesGifPanel
    ) :
        KeyboardLifecycleCallbacks {
        override fun onStart() {
            mochaSyncStatusContext.getRemoveListener().addListener(panel::onVibesSync)
        }

        override fun onResume() {

        }

        override fun onPause() {

        }

        /**
         * Bound references to the same function on the same panel are equal, so this new reference
         * matches the one added in onStart when removal is based on equality.
         */
        override fun onStop() {
            mochaSyncStatusContext.getRemoveListener().removeListener(panel::onVibesSync)
        }

        override fun onDestroy() {

        }

        override fun onWindowFocusChanged() {

        }

        override fun onConfigurationChanged() {

        }
    }
}
