package wallpapers

import app.wallpapers.Wallpaper
import app.wallpapers.WallpapersView
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

/**
 * Moxy view state of the wallpapers list: each call is recorded with its strategy, then handed to
 * the attached views; a view that attaches later gets the recorded calls replayed.
 */
class WallpapersViewState : MvpViewState<WallpapersView>(), WallpapersView {
    override fun showError() = apply("showError", OneExecutionStateStrategy::class.java) { it.showError() }

    override fun showEmpty() = apply("showEmpty", OneExecutionStateStrategy::class.java) { it.showEmpty() }

    override fun showContent() = apply("showContent", OneExecutionStateStrategy::class.java) { it.showContent() }

    override fun openWallpaper(wallpaper: Wallpaper) =
        apply("openWallpaper", OneExecutionStateStrategy::class.java) { it.openWallpaper(wallpaper) }

    override fun showWallpapers(wallpapers: List<Wallpaper>) =
        apply("showWallpapers", AddToEndSingleStrategy::class.java) { it.showWallpapers(wallpapers) }

    private fun apply(tag: String, strategy: Class<out StateStrategy>, call: (WallpapersView) -> Unit) {
        val command = object : ViewCommand<WallpapersView>(tag, strategy) {
            override fun apply(view: WallpapersView) = call(view)
        }
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach(call)
        viewCommands.afterApply(command)
    }
}
