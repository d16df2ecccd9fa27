/*
 * Holds one pack's id, name, sticker URLs and current button state, plus a screen-analytics value
 * built from the id.
 */
package app.stickers

import androidx.databinding.BaseObservable
import app.analytics2.AnalyticsScreen

class StickerPack(
        val id: String,
        val name: String,
        val stickerUrls: List<String>,
        var buttonState: StickerButtonStates.ButtonState
) : BaseObservable() {
    val event = AnalyticsScreen(AnalyticsScreen.appStickerPack.name, id)
}
