package keyboard.theme

/**
 * A keyboard theme as the theme lists, the picker and the download service see it: an installed
 * [KeyboardTheme] or a [DownloadableTheme] that is not downloaded yet.
 */
interface Theme {
    val id: String
}
