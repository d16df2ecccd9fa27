/*
 * Supplies keyboard suggestions from the user's personal shortcuts rather than from a dictionary
 * file. Construction triggers the base class reload check, and open() loads the personal
 * dictionary and then watches the system user dictionary for edits. getSuggestedWords looks the
 * typed word up in the shortcuts that PersonalDictionaryLookup keeps per locale, and returns one
 * suggestion or null. close() releases only the lookup.
 */
package com.qualeren.keyboard.inputmethod.latin

import android.content.Context
import android.provider.UserDictionary
import android.text.TextUtils
import com.qualeren.keyboard.inputmethod.annotations.ExternallyReferenced
import com.qualeren.keyboard.inputmethod.latin.SuggestedWords.SuggestedWordInfo
import com.qualeren.keyboard.inputmethod.latin.common.CollectionUtils
import com.qualeren.keyboard.inputmethod.latin.common.ComposedData
import com.qualeren.keyboard.inputmethod.latin.common.LocaleUtils
import com.qualeren.keyboard.inputmethod.latin.settings.SettingsValuesForSuggestion
import app.keyboard.support.AppLog
import java.io.File
import java.util.ArrayList
import java.util.Locale

class UserShortcutsDictionary private constructor(context: Context, private val locale: Locale) :
    ExpandableBinaryDictionary(context, USER_SHORTCUTS, locale, "user_shortcut", null /* dictFile */) {
    /**
     * Source of every shortcut this class returns; it is filled in open() and released in close().
     */
    private val personalLookup = PersonalDictionaryLookup(context, "Spelling")

    init {
        reloadIfRequired()
    }

    override fun close() {
        personalLookup.close()
    }

    override fun getSuggestedWords(
            data: ComposedData?, ngramContext: NgramContext?,
            timeStampInSeconds: Long, settingsValuesForSuggestion: SettingsValuesForSuggestion?,
            sessionId: Int, inputStyle: Float, weightForLocale: FloatArray?): ArrayList<SuggestedWordInfo>? {
        // A null composed data or a null typed word yields no suggestions.
        val typedWord = data?.typedWord ?: return null
        val shortcutsPerLocale = personalLookup.shortcutsPerLocale
        // Look up the shortcut for the full locale first, then for its language, then for any locale.
        var shortcut: String? = null
        // A null or empty map skips every lookup, so shortcut stays null and the method returns
        // null.
        if (!CollectionUtils.isNullOrEmpty(shortcutsPerLocale)) {
            // A locale with no country skips the full-locale step, because that step would only
            // repeat the language lookup below.
            if (!TextUtils.isEmpty(locale.country)) {
                shortcut = personalLookup.getShortcutForLocale(shortcutsPerLocale, typedWord, locale)
            }
            // For example, with en_US the lookups go en_US, then en, then ANY_LOCALE, and the
            // first non-empty shortcut wins.
            if (TextUtils.isEmpty(shortcut)) {
                shortcut = personalLookup.getShortcutForLocale(shortcutsPerLocale, typedWord,
                        LocaleUtils.constructLocaleFromString(locale.language))
                if (TextUtils.isEmpty(shortcut)) {
                    shortcut = personalLookup.getShortcutForLocale(shortcutsPerLocale, typedWord,
                            PersonalDictionaryLookup.ANY_LOCALE)
                }
            }
        }
        // Wraps the shortcut as a single suggestion scored Int.MAX_VALUE, the highest Int score,
        // with this dictionary as its source.
        return if (shortcut != null) {
            arrayListOf(
                    SuggestedWordInfo(
                            shortcut /* word */, "", Int.MAX_VALUE /* score */, 7, this /* sourceDict */,
                            0, 0))
        } else null
    }

    override fun open() {
        AppLog.tag(personalLookup.tag).info("open()")
        personalLookup.loadPersonalDictionary()
        // Passing true also notifies for descendant URIs, so edits to any single word entry reach
        // the lookup's observer after the initial load.
        personalLookup.resolver.registerContentObserver(
                UserDictionary.Words.CONTENT_URI, true, personalLookup.contentObserver)
    }

    companion object {
        /**
         * Passed to the base class as this dictionary's type name.
         */
        private const val USER_SHORTCUTS = "shortcuts"

        // Creates the shortcuts dictionary; the file, prefix and account arguments are not used.
        @ExternallyReferenced
        @JvmStatic
        fun getDictionary(context: Context, locale: Locale, dictFile: File?,
                          dictNamePrefix: String?, account: String?): UserShortcutsDictionary {
            return UserShortcutsDictionary(context, locale)
        }
    }
}
