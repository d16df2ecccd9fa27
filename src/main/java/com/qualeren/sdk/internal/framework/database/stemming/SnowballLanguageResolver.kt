package com.qualeren.sdk.internal.framework.database.stemming

import android.content.Context
import android.os.Build

/**
 * Selects the snowball stemming algorithm in the form `snowball <language>` based on the runtime
 * language.
 *
 * The language validation is left to the database.
 */
internal class SnowballLanguageResolver(private val context: Context) {

    /**
     * This instance is never read; lookups go through the companion map.
     */
    private val languages = SnowballLanguageMap()

    @Suppress("DEPRECATION") // locale is deprecated in API 24
    fun getSnowballLanguage(): String {
        val language = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Only the first, highest-priority locale is used; secondary locales never influence
            // the stemmer.
            context.resources.configuration.locales.get(0).language
        } else {
            context.resources.configuration.locale.language
        }
        // Unmapped languages fall back to English instead of failing, so the database always
        // receives a valid snowball name.
        val snowballLanguage = SnowballLanguageMap.LANGUAGE_NAMES[language] ?: return "snowball english"
        return "snowball $snowballLanguage"
    }
}
