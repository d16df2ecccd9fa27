package com.calsara.keyboard.features.mainApp.stickers.mainPacks

/**
 * Represents possible statuses of sticker pack's installation
 */
enum class StickerPackStatus {
    /**
     * Not downloaded; the button offers adding the pack.
     */
    NOT_INSTALLED,
    INSTALLING,
    ERROR,
    JUST_INSTALLED,
    INSTALLED,
    CAN_BE_REMOVED
}
