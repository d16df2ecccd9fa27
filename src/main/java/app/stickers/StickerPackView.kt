/*
 * Lists the commands the presenter sends to the sticker-pack screen. Moxy keeps the latest
 * AddToEndSingle command of each method and replays them to a re-attached view. It keeps every
 * showLoading call, and goBack clears all earlier commands.
 */
package app.stickers

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEnd
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.SingleState

interface StickerPackView : MvpView {
    @AddToEndSingle
    fun showDownloadButton(availableCount: Int)

    @AddToEndSingle
    fun showDownloadProgress(progress: Int)

    @AddToEnd
    fun showLoading()

    @AddToEndSingle
    fun setContentVisible(visible: Boolean)

    @SingleState
    fun goBack()

    @AddToEndSingle
    fun setButtonEnabled(enabled: Boolean)

    @AddToEndSingle
    fun showInstalledButton()

    @AddToEndSingle
    fun showDisabledButton(stickersLeftToUnblock: Int)

    @AddToEndSingle
    fun showPack(pack: StickerPack)

    @AddToEndSingle
    fun showErrorButton()
}
