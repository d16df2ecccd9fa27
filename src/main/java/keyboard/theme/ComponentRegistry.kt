package keyboard.theme

import app.themes2.ComponentBase
import app.themes2.ComponentImpl

/**
 * Process-wide home of the keyboard theme graph and of the theme feature switches. The
 * Application sets [component] before the keyboard or the main app read it.
 */
object ComponentRegistry {
    lateinit var component: ComponentBase

    /** Turned on by the startup feature plugin. */
    @JvmField
    var isThemePickerEnabled = false

    /** Turned off by the startup feature plugin. */
    @JvmField
    var supportsBorders = true

    @JvmField
    var defaultBorder = true

    @JvmField
    var themeChanged = false

    @JvmStatic
    fun getThemesRepository(): ThemesRepository = (component as ComponentImpl).themesRepository
}
