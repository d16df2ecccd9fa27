/*
 * Contract for a store of default and downloaded themes with placeholder entries; allThemes holds
 * only themes, while listItems also adds the placeholders.
 */
package themes.button

import keyboard.theme.IconTheme
import themes.ListItem
import themes.ThemeState

interface ThemesView {
    fun setSelectedTheme(selectedTheme: IconTheme)
    fun hasPlaceholders(): Boolean
    fun setPlaceholderCount(count: Int)
    fun clear()
    fun addDownloadable(themeState: ThemeState?)
    fun setThemes(defaultThemes: List<ThemeState?>, downloadedThemes: List<ThemeState?>)
    val allThemes: List<ThemeState?>
    val listItems: List<ListItem?>
}
