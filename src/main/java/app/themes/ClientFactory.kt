package app.themes

import app.theme.KeyboardBackgroundStyles
import keyboard.theme.KeyboardThemeResources
import keyboard.theme.ThemesRepository

/**
 * The styles of the keyboard's theme panels: the current theme's resources.
 */
class ClientFactory(
    private val repository: ThemesRepository,
    val keyboardBackgroundStyles: KeyboardBackgroundStyles,
) {
    fun resources(): KeyboardThemeResources = repository.getCurrentStyles()
}
