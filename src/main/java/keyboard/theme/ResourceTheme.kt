package keyboard.theme

/**
 * A theme whose preview image is loaded as it is: a drawable resource id for a built-in theme, an
 * image address for a downloadable one.
 */
interface ResourceTheme : Theme {
    val resId: Any
}
