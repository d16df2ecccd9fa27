/*
 * Defines the built-in Default keyboard theme from its small preview, large borderless and large
 * bordered preview drawables, with default resources.
 */
package app.themes2

import com.calsara.wrc.keyboard.R
import keyboard.theme.KeyboardTheme
import keyboard.theme.KeyboardThemeResources

object DefaultThemes {
    val DEFAULT_THEME =
        KeyboardTheme.create(
            "Default",
            R.drawable.mocha_kb_theme_preview_small_image,
            R.drawable.mocha_kb_theme_preview_large_nokeyborders_image,
            R.drawable.mocha_kb_theme_preview_large_keyborders_image,
            KeyboardThemeResources(),
        )
}
