package emoji

import android.graphics.drawable.Drawable
import app.theme.KeyboardBackgroundStyles
import com.calsara.wrc.keyboard.R
import keyboard.theme.KeyboardThemeResources
import keyboard.theme.ThemesRepository

/**
 * The keyboard styles of the in-keyboard settings panel (its model and view name it
 * KeyboardStyles): the current theme's icons, colours and row background, and the keyboard
 * background. Each call reads the theme selected at that moment.
 */
class EmojiVibe(private val repo: ThemesRepository, val keyboardBackground: KeyboardBackgroundStyles) {

    fun theme(): KeyboardThemeResources = repo.getCurrentStyles()

    fun icons(): KeyboardThemeResources = theme()

    fun textColor(): Int = theme().kb_more_item_text.getValue(R.color.mocha_kb_more_item_text)

    fun secondaryTextColor(): Int = theme().kb_popup_subtitle_text.getValue(R.color.mocha_kb_popup_subtitle_text)

    fun itemBackground(): Drawable =
        theme().kb_more_item_background_shape.getValue(R.drawable.mocha_kb_more_item_background_shape)
}
