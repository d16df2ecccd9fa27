/*
 * Holds a fixed table from lowercase two-letter locale language codes to Snowball stemmer names;
 * looking up a code with no entry yields null, which the resolver turns into the English stemmer.
 */
package com.qualeren.sdk.internal.framework.database.stemming

/** Maps a 2 char language code to a snowball language name. */
internal class SnowballLanguageMap {
    companion object {
        /**
         * Indonesian is keyed as "in", the legacy code that Java's Locale reports for Indonesian.
         */
        val LANGUAGE_NAMES = mapOf(
            "ar" to "arabic",
            "eu" to "basque",
            "ca" to "catalan",
            "da" to "danish",
            "nl" to "dutch",
            "en" to "english",
            "fi" to "finnish",
            "fr" to "french",
            "de" to "german",
            "el" to "greek",
            "hi" to "hindi",
            "hu" to "hungarian",
            "in" to "indonesian",
            "ga" to "irish",
            "it" to "italian",
            "lt" to "lithuanian",
            "ne" to "nepali",
            "no" to "norwegian",
            "pt" to "portuguese",
            "ro" to "romanian",
            "ru" to "russian",
            "es" to "spanish",
            "sv" to "swedish",
            "ta" to "tamil",
            "tr" to "turkish"
        )
    }
}
