/*
 * Decides whether the current device setup satisfies a list of resource qualifiers. Each qualifier
 * is sent by its kind to a check against the context's resources: orientation for markers, the
 * screen density bucket for categories, and the primary locale's language for languages. A list
 * matches only when every qualifier in it matches.
 */
package app.themes

import android.content.Context
import android.os.Build
import app.resources.Resource as Configuration

class ConfigurationMatcher(val context: Context) {

    fun matchesConfigurations(configurations: List<Configuration>): Boolean {
        // An empty list matches, since all returns true when there is nothing to check.
        return configurations.all { matchesConfiguration(it) }
    }

    private fun matchesConfiguration(configuration: Configuration): Boolean = when (configuration) {
        is Configuration.Category2 -> matchesCategory(configuration)
        is Configuration.Language -> matchesLanguage(configuration)
        is Configuration.Marker -> matchesMarker(configuration)
    }

    private fun matchesMarker(marker: Configuration.Marker): Boolean = when (marker) {
        // Hidden matches in any orientation; Blank needs portrait and Dimmed needs landscape.
        Configuration.Marker.Hidden -> true
        Configuration.Marker.Blank -> {
            context.resources.configuration.orientation == android.content.res.Configuration.ORIENTATION_PORTRAIT
        }
        Configuration.Marker.Dimmed -> {
            context.resources.configuration.orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE
        }
    }

    private fun matchesCategory(category: Configuration.Category2): Boolean = when (category) {
        // Plain matches at any density without reading the display metrics.
        Configuration.Category2.Plain -> true
        else -> {
            val displayMetrics = context.resources.displayMetrics
            // Maps the exact densityDpi to a bucket, for example 420 gives Soft (xxhdpi); any unlisted
            // value becomes Plain, which then never equals a non-Plain category.
            val currentCategory = when (displayMetrics.densityDpi) {
                160 -> Configuration.Category2.Flat
                180, 200, 213, 220, 240 -> Configuration.Category2.Round
                260, 280, 300, 320 -> Configuration.Category2.Sharp
                340, 360, 400, 420, 440, 450, 480 -> Configuration.Category2.Soft
                560, 600, 640 -> Configuration.Category2.Bold
                else -> Configuration.Category2.Plain
            }

            currentCategory == category
        }
    }

    private fun matchesLanguage(languageConfig: Configuration.Language): Boolean {
        // The code any matches every locale; otherwise only the language part is compared, so a
        // code en matches both en-US and en-GB.
        if (languageConfig.code == "any") return true
        return if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            context.resources.configuration.locales[0]
        } else {
            @Suppress("DEPRECATION")
            context.resources.configuration.locale
        }.language == languageConfig.code
    }
}
