/*
 * Builds a solid drawable from the current theme's keyboard background color, dropping any
 * transparency.
 */
package app.theme

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import com.calsara.wrc.keyboard.R
import keyboard.theme.ThemesRepository

class KeyboardBackgroundStyles(private val repo: ThemesRepository) {

    fun createBackgroundDrawable(): Drawable {
        val backgroundColor =
            repo.getCurrentStyles().kb_background_color.getValue(R.color.mocha_kb_background_color)
        // Alpha is forced to 255 and only the RGB channels are kept, so 0x80112233 becomes the
        // opaque 0xFF112233.
        val color = Color.argb(
            255,
            Color.red(backgroundColor),
            Color.green(backgroundColor),
            Color.blue(backgroundColor)
        )
        return ColorDrawable(color)
    }
}
