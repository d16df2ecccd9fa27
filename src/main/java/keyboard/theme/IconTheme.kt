package keyboard.theme

/**
 * A theme whose preview image is one of its own files, drawn through a [DrawableFactory].
 */
interface IconTheme : Theme {
    val icon: DrawableRef?
}
