package com.calsara.keyboard.features.mainApp.stickers

/**
 * Which sticker packs a list shows.
 *
 *  - [INSTALLED] only installed packs
 *  - [ALL] every pack
 */
enum class StickerListFilter {
    INSTALLED,
    ALL,
}
