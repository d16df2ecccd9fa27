/*
 * Gives the view one source for theming: a background drawable fetched from the background styles
 * on every call, and the repository's current theme resources.
 */
package app.mivilor

import android.graphics.drawable.Drawable
import app.theme.KeyboardBackgroundStyles
import keyboard.theme.KeyboardThemeResources
import keyboard.theme.ThemesRepository

class MiviLorStyles(
    private val repo: ThemesRepository,
    private val keyboardBackgroundStyles: KeyboardBackgroundStyles
) {
    fun getBackgroundDrawable(): Drawable =
        keyboardBackgroundStyles.createBackgroundDrawable()

    fun getKeyboardStyles(): KeyboardThemeResources = repo.getCurrentStyles()
}
