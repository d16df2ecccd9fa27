package app.themes2

import android.content.Context
import app.keyboard.support.NetworkConnectivityInterceptor
import app.keyboard.support.SdkBridge
import app.themes.ConfigurationMatcher
import app.themes.DownloadableThemesRepository
import app.themes.ThemeStorage
import javax.inject.Provider
import keyboard.theme.ComponentRegistry
import keyboard.theme.DrawableFactory
import keyboard.theme.ThemeContext
import keyboard.theme.ThemesRepository

/**
 * The keyboard themes graph: built-in and downloaded themes, their storage and the drawable
 * factory that resolves their graphics. Building it also sets what theme references resolve
 * against.
 */
class ComponentImpl(context: Context, val connectivityInterceptor: NetworkConnectivityInterceptor) : ComponentBase {
    private val storage = ThemeStorage(context)
    private val matcher = ConfigurationMatcher(context)

    val themesRepository: ThemesRepository = SimpleThemesRepository(
        context,
        DownloadableThemesRepository(context, storage, SdkBridge(context)),
        Provider { ComponentRegistry },
    )

    private val drawableFactory: DrawableFactory = ThemeDrawableFactory(matcher, storage, context)

    @JvmField
    val drawableFactoryProvider: Provider<DrawableFactory> = Provider { drawableFactory }

    init {
        ThemeContext.context = context
        ThemeContext.matcher = matcher
        ThemeContext.drawableFactory = drawableFactory
        ThemeContext.repository = themesRepository
    }
}
