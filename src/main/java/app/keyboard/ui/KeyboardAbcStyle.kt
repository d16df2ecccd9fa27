/*
 * Exposes theme values for the ABC view; separatorColor rereads the current styles on every
 * access, while activeItemShape is resolved once when the object is built.
 */
package app.keyboard.ui

import android.graphics.drawable.Drawable
import com.calsara.wrc.keyboard.R
import keyboard.theme.ThemesRepository

class KeyboardAbcStyle(val repo: ThemesRepository) {

    val separatorColor: Int
        get() = repo.getCurrentStyles().kb_abc_separator_color.getValue(R.color.mocha_kb_abc_separator_color)

    val activeItemShape: Drawable =
        repo.getCurrentStyles().kb_abc_active_item_shape.getValue(R.drawable.mocha_kb_abc_active_item_shape)
}
