package app.themes

import app.theme.KeyboardBackgroundStyles
import keyboard.theme.KeyboardThemeResources
import keyboard.theme.ThemesRepository
import javax.inject.Provider

/**
 * The styles of the keyboard's theme panels: the current theme's resources.
 */
class ClientFactory(
    private val repository: ThemesRepository,
    val keyboardBackgroundStyles: KeyboardBackgroundStyles,
) {
    fun resources(): KeyboardThemeResources = repository.getCurrentStyles()

    fun current(): KeyboardThemeResources = resources()

    /** The panels' background, drawn anew for the current theme on each get(). */
    val background = Provider { keyboardBackgroundStyles.createBackgroundDrawable() }
}
