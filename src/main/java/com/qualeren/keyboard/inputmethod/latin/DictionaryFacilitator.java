/*
 * Declares the object that owns the dictionaries of the current language. setupDictionaries builds
 * them for a locale and reports main-dictionary readiness through the listener; getSuggestions,
 * isKnownWord and the readiness checks query them; addWordsToHistory, addToUserHistory,
 * flushHistory and flushPendingUpdates record and save what was typed; closeAllDictionaries
 * releases them. The two arrays list the dictionary type names, SUB_DICT_TYPES being
 * ALL_DICTIONARY_TYPES without main.
 */
package com.qualeren.keyboard.inputmethod.latin;

import android.content.Context;

import com.qualeren.keyboard.inputmethod.keyboard.Keyboard;
import com.qualeren.keyboard.inputmethod.latin.common.ComposedData;
import com.qualeren.keyboard.inputmethod.latin.settings.SettingsValuesForSuggestion;
import com.qualeren.keyboard.inputmethod.latin.utils.SuggestionResults;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Holds the dictionaries of the enabled languages and answers suggestion and history requests
 * from all of them.
 */
public interface DictionaryFacilitator {
    /** Every dictionary type, main first. */
    String[] ALL_DICTIONARY_TYPES = {"main", "contacts", "history", "user", "user_shortcut"};
    /** The types other than main. */
    String[] SUB_DICT_TYPES = {"contacts", "history", "user", "user_shortcut"};

    /** Told whether a main dictionary is ready, now and again after a background load. */
    interface DictionaryInitializationListener {
        /**
         * The argument is false while no usable main dictionary exists, so the keyboard can run
         * without main-dictionary suggestions until a later call reports true.
         */
        void onUpdateMainDictionaryAvailability(boolean isMainDictionaryAvailable);
    }

    /**
     * The input method calls this with checkDeviceLanguage false, an empty name prefix and a null
     * listener, so it receives no readiness callback.
     */
    void setupDictionaries(Context context, Locale locale, boolean useContactsDict,
            boolean useHistoryDict, boolean checkDeviceLanguage, String account,
            String dictNamePrefix, DictionaryInitializationListener listener);

    Locale getLocale();

    boolean hasDictionaries();

    void addWordsToHistory(String text, boolean tryFirstLetterInsteadOfExactMatch,
            NgramContext ngramContext, long timeStampInSeconds, boolean blockPotentiallyOffensive);

    void flushPendingUpdates();

    void onCloseSession(Context context);

    String getSessionIdentifier(Context context);

    boolean hasMatchingIdentity(String account);

    boolean hasDictionaryFor(Locale locale);

    boolean flushHistory(Context context);

    void addToUserHistory(String suggestion, NgramContext ngramContext, long timeStampInSeconds,
            int kind);

    boolean isKnownWord(String word);

    /**
     * Blocks the caller for at most the given time and can throw InterruptedException, which the
     * caller has to handle.
     */
    void waitForLoad(long timeout, TimeUnit unit) throws InterruptedException;

    boolean isMainDictionaryReady();

    void dumpDictionary(String dictName);

    void closeAllDictionaries();

    void resetDictionariesForTesting(Context context, Locale locale, ArrayList<String> usedDictTypes,
            HashMap<String, File> dictFiles, Map<String, Map<String, String>> additionalDictAttributes,
            String account);

    void waitForLoadingDictionariesForTesting(long timeout, TimeUnit unit)
            throws InterruptedException;

    SuggestionResults getSuggestions(ComposedData composedData, NgramContext ngramContext,
            Keyboard keyboard, SettingsValuesForSuggestion settingsValuesForSuggestion,
            int sessionId, int inputStyle);

    /**
     * Returns the growable dictionary type itself, whose word maps and lock are public, rather
     * than the plain Dictionary interface.
     */
    ExpandableBinaryDictionary getSubDictForTesting(String dictName);
}
