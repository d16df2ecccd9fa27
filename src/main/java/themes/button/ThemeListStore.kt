/*
 * Keeps a fixed list of default themes and a growing list of downloaded ones, plus a count of
 * placeholder entries appended after them for display. setThemes must run before allThemes,
 * listItems or setSelectedTheme are used, because the default list is lateinit. clear empties only
 * the downloaded list, so the defaults and the placeholder count stay until they are replaced.
 */
package themes.button

import keyboard.theme.IconTheme
import themes.ListItem
import themes.PlaceholderItem
import themes.ThemeState

class ThemeListStore : ThemesView {
    private var placeholderCount = 0

    private lateinit var defaultThemes: List<ThemeState?>
    private val downloadedThemes: ArrayList<ThemeState?> = ArrayList<ThemeState?>()
    override fun setSelectedTheme(selectedTheme: IconTheme) {
        for (themeState in allThemes) {
            var matches = false
            // Entries are dereferenced with !!, so every entry in both lists must be non-null when
            // this runs.
            if (themeState!!.theme.id == selectedTheme.id) {
                matches = true
            }
            // Only entries whose state must change are written: a Selected entry with another id
            // becomes Available, and the matching entry becomes Selected. Any entry that is
            // neither Selected nor matching keeps its state.
            if (themeState.state === ThemeState.State.Selected && !matches) {
                themeState.state = ThemeState.State.Available
            } else if (themeState.state !== ThemeState.State.Selected && matches) {
                themeState.state = ThemeState.State.Selected
            }
        }
    }

    override fun hasPlaceholders(): Boolean {
        return placeholderCount > 0
    }

    override fun setPlaceholderCount(count: Int) {
        placeholderCount = count
    }

    override fun clear() {
        downloadedThemes.clear()
    }

    override fun addDownloadable(themeState: ThemeState?) {
        downloadedThemes.add(themeState)
    }

    override fun setThemes(defaultThemes: List<ThemeState?>, downloadedThemes: List<ThemeState?>) {
        this.defaultThemes = defaultThemes
        // Appends rather than replaces, so clear must run first if the downloaded list should not
        // keep its earlier entries.
        this.downloadedThemes.addAll(downloadedThemes)
    }

    override val allThemes: List<ThemeState?>
        get() {
            // Builds a new combined list on each read, with the defaults first.
            return defaultThemes + downloadedThemes
        }

    override val listItems: List<ListItem?>
        get() {
            val copy = allThemes.toMutableList<ListItem?>()
            // For example, 5 themes and a placeholder count of 3 give 8 items, with the 3
            // placeholders last.
            for (i in 0 until placeholderCount) {
                copy.add(PlaceholderItem())
            }
            return copy
        }
}
