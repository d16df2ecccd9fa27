package keyboard.theme

/**
 * The keyboard themes: the built-in and downloaded ones, the ones offered for download, the
 * selected one and its border setting.
 */
interface ThemesRepository {
    fun observeThemes(): eg.r_2<List<KeyboardTheme>>

    fun setThemeFilter(filterCallback: (List<KeyboardTheme>) -> List<KeyboardTheme>)

    fun selectTheme(theme: KeyboardTheme)

    fun getCurrentTheme(): KeyboardTheme

    fun isBordered(): Boolean

    fun setBordered(bordered: Boolean)

    fun getCurrentStyles(): KeyboardThemeResources

    /** The downloadable themes that are not installed yet. */
    fun observeThemeStatuses(): eg.r_2<List<Theme>>

    fun observeDownloadableThemes(): eg.r_2<List<DownloadableTheme>>

    /** Downloads and installs the theme, emitting the progress from 0 to 1. */
    fun downloadTheme(theme: DownloadableTheme): eg.l_2<Float>

    fun observeCachedThemes(): eg.r_2<List<KeyboardTheme>>

    /** The installed theme of that id, or else the downloadable one. */
    fun observeTheme(themeId: String): eg.r_2<Theme>

    fun addListener(listener: () -> Unit)

    fun removeListener(listener: () -> Unit)
}
