package keyboard.theme

import app.resources.Resource

/**
 * A state of a key or item (pressed, disabled): an explicit colour, or an opacity in percent
 * that the state applies to the normal colour, given as a bundled integer resource or as the
 * theme's own versions.
 */
class PressedStateRef(val color: Resource.Color?, val resource: Int?, val opacity: Resource.Opacity?) {

    /** The opacity in percent, or the [default] integer resource when the theme's don't apply. */
    fun getIntValue(default: Int): Int {
        val matcher = ThemeContext.matcher
        opacity?.versions?.firstOrNull { matcher.matchesConfigurations(it.configurations) }?.let { return it.version }
        return ThemeContext.context.resources.getInteger(resource ?: default)
    }

    /** The colour of the state for a [normal] colour. */
    fun resolve(normal: Int, default: Int): Int {
        color?.versions?.firstOrNull { ThemeContext.matcher.matchesConfigurations(it.configurations) }?.let { return it.version }
        val alpha = android.graphics.Color.alpha(normal) * getIntValue(default) / 100
        return (normal and 0x00FFFFFF) or (alpha shl 24)
    }
}
