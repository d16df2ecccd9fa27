/*
 * Moxy view contract: button state and thumbnail keep only their latest call for replay, while
 * error and preview run once.
 */
package screens

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface WallpaperView : MvpView {

    @AddToEndSingle
    fun setButtonEnabled(isEnabled: Boolean)

    @AddToEndSingle
    fun showThumbnail(url: String)

    @OneExecution
    fun showError()

    @OneExecution
    fun showPreview(wallpaperUrl: String)
}
