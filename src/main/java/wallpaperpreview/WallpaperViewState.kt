package wallpaperpreview

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy
import screens.WallpaperView

/**
 * Moxy view state of the wallpaper preview: each call is recorded with its strategy, then handed
 * to the attached views; a view that attaches later gets the recorded calls replayed.
 */
class WallpaperViewState : MvpViewState<WallpaperView>(), WallpaperView {
    override fun setButtonEnabled(isEnabled: Boolean) =
        apply("setButtonEnabled", AddToEndSingleStrategy::class.java) { it.setButtonEnabled(isEnabled) }

    override fun showThumbnail(url: String) =
        apply("showThumbnail", AddToEndSingleStrategy::class.java) { it.showThumbnail(url) }

    override fun showError() = apply("showError", OneExecutionStateStrategy::class.java) { it.showError() }

    override fun showPreview(wallpaperUrl: String) =
        apply("showPreview", OneExecutionStateStrategy::class.java) { it.showPreview(wallpaperUrl) }

    private fun apply(tag: String, strategy: Class<out StateStrategy>, call: (WallpaperView) -> Unit) {
        val command = object : ViewCommand<WallpaperView>(tag, strategy) {
            override fun apply(view: WallpaperView) = call(view)
        }
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach(call)
        viewCommands.afterApply(command)
    }
}
