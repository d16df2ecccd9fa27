package app.callbacks

import app.download.ThemeItem
import app.download.ThemePresenterImpl
import io.reactivex.rxjava3.functions.BiFunction
import keyboard.theme.KeyboardTheme
import keyboard.theme.Theme
import kotlin.jvm.internal.Ref

/**
 * Joins the gallery's lists: the built-in themes, then the downloaded ones, then those still to
 * download, as items of the gallery; the items are also kept in [themesRef].
 */
class ThemeListCombiner(
    private val presenter: ThemePresenterImpl,
    private val themesRef: Ref.ObjectRef<Any?>,
) : BiFunction<List<KeyboardTheme>, List<Theme>, List<ThemeItem>> {
    override fun apply(themes: List<KeyboardTheme>, toDownload: List<Theme>): List<ThemeItem> {
        val downloaded = presenter.themeRepository.observeCachedThemes().blockingGet()
        return presenter.toItems(themes + downloaded + toDownload).also { themesRef.element = it }
    }
}
