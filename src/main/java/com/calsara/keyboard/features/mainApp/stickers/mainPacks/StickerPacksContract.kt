/*
 * Declares the abstract presenter that a sticker pack list screen drives: starting and stopping,
 * choosing which packs to list, and handling a tap on a pack or a request for its details.
 */
package com.calsara.keyboard.features.mainApp.stickers.mainPacks

import com.calsara.keyboard.features.mainApp.stickers.StickerListFilter
import moxy.MvpPresenter
import stickers.packs.PackView as StickerPack
import stickers.packs.StickerPacksView

interface StickerPacksContract {

    abstract class Presenter : MvpPresenter<StickerPacksView>() {

        abstract fun onStart()

        abstract fun onStop()

        abstract fun setPacksType(type: StickerListFilter)

        abstract fun onPackClicked(pack: StickerPack)

        abstract fun showPackDetails(pack: StickerPack)
    }

}
