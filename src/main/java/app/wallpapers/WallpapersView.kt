/*
 * Commands the wallpapers presenter sends to its screen. Moxy replays only the last showWallpapers
 * to a recreated view and does not replay the one-time commands.
 */
package app.wallpapers

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface WallpapersView : MvpView {
    @OneExecution
    fun showError()

    @OneExecution
    fun showEmpty()

    @OneExecution
    fun showContent()

    @OneExecution
    fun openWallpaper(wallpaper: Wallpaper)

    @AddToEndSingle
    fun showWallpapers(wallpapers: List<Wallpaper>)
}
