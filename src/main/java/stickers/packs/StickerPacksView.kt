/*
 * Declares the commands the presenter sends the list screen, each with a Moxy strategy for replay
 * to a reattached view: navigation runs once, display commands keep only their latest call, and
 * every pack removal is kept in order.
 */
package stickers.packs

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEnd
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface StickerPacksView : MvpView {
    @OneExecution
    fun showPackDetails(pack: PackView)

    @AddToEndSingle
    fun showPacks(packs: List<PackView>, showPlaceholders: Boolean)

    @AddToEndSingle
    fun showLoading()

    @AddToEndSingle
    fun showError()

    @AddToEndSingle
    fun showUnavailableMessage()

    @AddToEnd
    fun removePack(pack: PackView)

    @AddToEndSingle
    fun showEmptyMessage()
}
