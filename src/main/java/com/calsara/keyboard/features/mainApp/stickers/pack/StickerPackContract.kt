/*
 * Abstract presenter for a sticker pack screen: load a pack by id and handle its download button.
 */
package com.calsara.keyboard.features.mainApp.stickers.pack

import moxy.MvpPresenter
import app.stickers.StickerPackView

class StickerPackContract {
    abstract class Presenter : MvpPresenter<StickerPackView>() {

        abstract fun onDownloadButtonClick()
        abstract fun loadPack(packId: String)

    }
}
