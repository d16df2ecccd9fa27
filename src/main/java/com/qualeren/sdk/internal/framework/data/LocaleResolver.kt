/*
 * Maps a displayed locale to a list key: exact match first, then the first key with the same
 * region suffix, else the displayed locale unchanged.
 */
package com.qualeren.sdk.internal.framework.data

internal class LocaleResolver : (String?, List<String>) -> String? {

    /**
     * Only tags with exactly one underscore have a region: "en_GB" gives GB, "en" gives null.
     */
    private fun getRegionSuffix(tag: String?): String? {
        val languageAndRegion = tag?.split("_")
        return if (languageAndRegion?.size == 2) languageAndRegion[1] else null
    }

    override fun invoke(displayedLocale: String?, localeList: List<String>): String? {
        return when {
            displayedLocale in localeList -> displayedLocale
            else -> {
                val regionSuffix = getRegionSuffix(displayedLocale)
                if (regionSuffix == null) {
                    displayedLocale
                } else {
                    localeList.firstOrNull { regionSuffix == getRegionSuffix(it) }
                        ?: displayedLocale
                }
            }
        }
    }
}
