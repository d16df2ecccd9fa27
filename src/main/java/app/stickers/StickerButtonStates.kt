/*
 * Defines the five looks of the sticker download button, each a text resource, text color resource
 * and background resource that the fragment applies. ButtonState is inner so that isActionable can
 * compare against this instance's download and error states. ButtonState is not a data class, so
 * that comparison is by identity, and a state from another StickerButtonStates instance is never
 * actionable.
 */
package app.stickers

import android.content.Context
import android.graphics.drawable.ColorDrawable
import com.calsara.wrc.keyboard.R

class StickerButtonStates(context: Context) {

    inner class ButtonState(
        val textRes: Int,
        val textColor: Int,
        val backgroundRes: Int
    ) {
        fun isActionable(): Boolean = this == downloadState || this == errorState
    }

    val downloadState = ButtonState(
        textRes = R.plurals.main_app_stickers_button_download,
        textColor = R.color.mocha_ma_cta_buttons_primary_text,
        backgroundRes = R.drawable.mocha_ma_cta_buttons_primary_background_shape
    )

    val downloadingState = ButtonState(
        textRes = R.string.main_app_stickers_button_downloading,
        textColor = R.color.mocha_ma_cta_buttons_loading_text,
        backgroundRes = ColorDrawable(0).color
    )

    val errorState = ButtonState(
        textRes = R.string.main_app_stickers_item_button_retry,
        textColor = R.color.mocha_ma_cta_buttons_error_text,
        backgroundRes = R.drawable.mocha_ma_cta_buttons_error_background_shape
    )

    /**
     * Shares the plural text of downloadState; the fragment formats both with a count.
     */
    val disabledState = ButtonState(
        textRes = R.plurals.main_app_stickers_button_download,
        textColor = R.color.mocha_ma_cta_buttons_disabled_text,
        backgroundRes = R.drawable.mocha_ma_cta_buttons_disabled_background_shape
    )

    val installedState = ButtonState(
        textRes = R.string.main_app_stickers_button_installed,
        textColor = R.color.mocha_ma_cta_buttons_secondary_text,
        backgroundRes = R.drawable.mocha_ma_cta_buttons_secondary_background_shape
    )
}
