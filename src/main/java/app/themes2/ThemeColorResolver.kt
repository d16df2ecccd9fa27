package app.themes2

import android.content.Context
import app.themes.ConfigurationMatcher
import keyboard.theme.ColorRef
import keyboard.theme.ThemesRepository

class ThemeColorResolver(
    private val context: Context,
    private val matcher: ConfigurationMatcher,
    private val drawableFactory: ThemeDrawableFactory,
    private val repo: ThemesRepository
) {
  /**
   * Resolves a [ColorRef] to an ARGB integer color, if possible.
   *
   * Resolution order:
   *  1. Android resource ID (if [ColorRef.resource] is set)
   *  2. First colour version matching the current configuration (if [ColorRef.color] is set)
   */
  fun resolveColor(ref: ColorRef?): Int? {
    // A resource id wins over configured colour versions. A null ref, or one with neither set,
    // gives null.
    if (ref?.resource != null) return context.getColor(ref.resource!!)
    if (ref?.color != null) {
      return ref.color!!.versions?.firstOrNull { matcher.matchesConfigurations(it.configurations) }?.version
    }
    return null
  }
}
