package com.qualeren.keyboard.inputmethod.latin;

import com.qualeren.keyboard.inputmethod.latin.SuggestedWords.SuggestedWordInfo;
import com.qualeren.keyboard.inputmethod.latin.common.ComposedData;
import com.qualeren.keyboard.inputmethod.latin.settings.SettingsValuesForSuggestion;

import java.util.ArrayList;
import java.util.Locale;

/**
 * A source of words: it answers whether a word is known, how frequent it is, and which words fit
 * what is being typed.
 */
public abstract class Dictionary {
    public static final int NOT_A_PROBABILITY = -1;

    /** Stands for the word as the user typed it, when no dictionary knows it. */
    public static final Dictionary DICTIONARY_USER_TYPED = new PhonyDictionary("user_typed");

    public final String mDictType;
    public final Locale mLocale;

    public Dictionary(final String dictType, final Locale locale) {
        mDictType = dictType;
        mLocale = locale;
    }

    /**
     * Words that fit the composed word (or, with an empty word, follow the n-gram context), best
     * first, or null when there are none.
     */
    public abstract ArrayList<SuggestedWordInfo> getSuggestions(ComposedData composedData,
            NgramContext ngramContext, long proximityInfoHandle,
            SettingsValuesForSuggestion settingsValuesForSuggestion, int sessionId,
            float weightForLocale, float[] inOutWeightOfLangModelVsSpatialModel);

    public abstract boolean isInDictionary(String word);

    /** The word's frequency, or NOT_A_PROBABILITY when it is unknown. */
    public int getFrequency(final String word) {
        return NOT_A_PROBABILITY;
    }

    public boolean isInitialized() {
        return true;
    }

    public void close() {
    }

    @Override
    public String toString() {
        return mDictType + ":" + mLocale;
    }

    /** A dictionary without words that only serves as a source marker. */
    public static final class PhonyDictionary extends Dictionary {
        public PhonyDictionary(final String type) {
            super(type, null);
        }

        @Override
        public ArrayList<SuggestedWordInfo> getSuggestions(ComposedData composedData,
                NgramContext ngramContext, long proximityInfoHandle,
                SettingsValuesForSuggestion settingsValuesForSuggestion, int sessionId,
                float weightForLocale, float[] inOutWeightOfLangModelVsSpatialModel) {
            return null;
        }

        @Override
        public boolean isInDictionary(final String word) {
            return false;
        }
    }
}
