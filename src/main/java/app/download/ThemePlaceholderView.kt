package app.download

/**
 * A placeholder shown in place of a theme thumbnail.
 *
 * @param animating whether the placeholder is animated.
 */
internal data class ThemePlaceholderView(val animating: Boolean = false) : ThemeListEntry
