package keyboard.theme

import app.resources.Resource

/**
 * A colour slot of a theme: a bundled colour resource, or the theme's own colour versions, of
 * which the first that matches the current configuration applies.
 */
class ColorRef(val resource: Int?, val color: Resource.Color?) {

    /** The colour, or the [default] colour resource when the theme's versions don't apply. */
    fun getValue(default: Int): Int {
        val context = ThemeContext.context
        resource?.let { return context.getColor(it) }
        return color?.versions?.firstOrNull { ThemeContext.matcher.matchesConfigurations(it.configurations) }?.version
            ?: context.getColor(default)
    }

    companion object {
        @JvmStatic
        fun create(resource: Int) = ColorRef(resource, null)
    }
}
