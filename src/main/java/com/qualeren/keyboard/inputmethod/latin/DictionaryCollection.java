/*
 * Combines several dictionaries behind the Dictionary interface. Each query walks the member list
 * in order and merges the answers: suggestions are concatenated, membership and readiness are
 * OR-ed, the highest frequency wins, and close reaches every member. The list is a copy-on-write
 * list, so a loop already running keeps the snapshot it started with even if members are added or
 * removed meanwhile.
 */
package com.qualeren.keyboard.inputmethod.latin;

import com.qualeren.keyboard.inputmethod.latin.SuggestedWords.SuggestedWordInfo;
import com.qualeren.keyboard.inputmethod.latin.common.ComposedData;
import com.qualeren.keyboard.inputmethod.latin.settings.SettingsValuesForSuggestion;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Several dictionaries of one type and locale answering as one.
 */
public final class DictionaryCollection extends Dictionary {
    public final List<Dictionary> dictionaries;

    public DictionaryCollection(final String dictType, final Locale locale,
            final Dictionary... dictionaries) {
        super(dictType, locale);
        // The varargs array is copied, so later changes to the caller's array do not reach the
        // collection; with no members, suggestions come back as an empty list and the other
        // queries give false or NOT_A_PROBABILITY.
        this.dictionaries = new CopyOnWriteArrayList<>(Arrays.asList(dictionaries));
    }

    @Override
    public ArrayList<SuggestedWordInfo> getSuggestions(final ComposedData composedData,
            final NgramContext ngramContext, final long proximityInfoHandle,
            final SettingsValuesForSuggestion settingsValuesForSuggestion, final int sessionId,
            final float weightForLocale, final float[] inOutWeightOfLangModelVsSpatialModel) {
        final ArrayList<SuggestedWordInfo> result = new ArrayList<>();
        for (final Dictionary dictionary : dictionaries) {
            final ArrayList<SuggestedWordInfo> words = dictionary.getSuggestions(composedData,
                    ngramContext, proximityInfoHandle, settingsValuesForSuggestion, sessionId,
                    weightForLocale, inOutWeightOfLangModelVsSpatialModel);
            // Members that answer null, such as a PhonyDictionary, are skipped; the rest are
            // appended in member order without re-sorting or merging, so a word two members know
            // appears twice.
            if (words != null) result.addAll(words);
        }
        return result;
    }

    @Override
    public boolean isInDictionary(final String word) {
        for (final Dictionary dictionary : dictionaries) {
            if (dictionary.isInDictionary(word)) return true;
        }
        return false;
    }

    @Override
    public int getFrequency(final String word) {
        int max = NOT_A_PROBABILITY;
        for (final Dictionary dictionary : dictionaries) {
            // Starting at NOT_A_PROBABILITY (-1) lets members that do not know the word change
            // nothing: answers -1, 40 and 12 give 40.
            max = Math.max(max, dictionary.getFrequency(word));
        }
        return max;
    }

    @Override
    public boolean isInitialized() {
        for (final Dictionary dictionary : dictionaries) {
            if (dictionary.isInitialized()) return true;
        }
        return false;
    }

    @Override
    public void close() {
        for (final Dictionary dictionary : dictionaries) dictionary.close();
    }
}
