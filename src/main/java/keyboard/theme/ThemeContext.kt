package keyboard.theme

import android.content.Context
import app.themes.ConfigurationMatcher

/**
 * What the theme references resolve against: the application context, the matcher of the current
 * configuration, the drawable factory and the repository whose current theme owns the references.
 * The themes component sets it when it is built.
 */
object ThemeContext {
    lateinit var context: Context
    lateinit var matcher: ConfigurationMatcher
    lateinit var drawableFactory: DrawableFactory
    lateinit var repository: ThemesRepository
}
