package com.qualeren.keyboard.inputmethod.latin;

import com.qualeren.keyboard.inputmethod.latin.SuggestedWords.SuggestedWordInfo;
import com.qualeren.keyboard.inputmethod.latin.common.StringUtils;

import java.util.HashMap;
import java.util.Locale;

/**
 * Where suggestions come from (the dictionary facilitator) and how they are adapted to the way
 * the word was typed.
 */
public final class Suggest {
    /**
     * Longest auto-correction with a space that is applied, per language code; languages that are
     * not listed have no limit.
     */
    public static final HashMap<String, Integer> sLanguageToMaximumAutoCorrectionWithSpaceLength =
            new HashMap<>();

    /** Gets the suggestions once they are ready. */
    public interface OnGetSuggestedWordsCallback {
        void onGetSuggestedWords(SuggestedWords suggestedWords);
    }

    public final DictionaryFacilitator mDictionaryFacilitator;
    public float mAutoCorrectionThreshold = Float.MAX_VALUE;

    public Suggest(final DictionaryFacilitator dictionaryFacilitator) {
        mDictionaryFacilitator = dictionaryFacilitator;
    }

    public void setAutoCorrectionThreshold(final float threshold) {
        mAutoCorrectionThreshold = threshold;
    }

    /** The suggestion in capitals, with a capital first letter, or with the typed quotes after. */
    public static SuggestedWordInfo getTransformedSuggestedWordInfo(final SuggestedWordInfo wordInfo,
            final Locale locale, final boolean isAllUpperCase, final boolean isOnlyFirstCharCapitalized,
            final int trailingSingleQuotesCount) {
        String word = wordInfo.mWord;
        if (isAllUpperCase) {
            word = word.toUpperCase(locale);
        } else if (isOnlyFirstCharCapitalized) {
            word = StringUtils.capitalizeFirstCodePoint(word, locale);
        }
        final StringBuilder sb = new StringBuilder(word);
        for (int i = 0; i < trailingSingleQuotesCount; i++) sb.append('\'');
        return new SuggestedWordInfo(sb.toString(), wordInfo.mPrevWordsContext, wordInfo.mScore,
                wordInfo.mKindAndFlags, wordInfo.mSourceDict, wordInfo.mIndexOfTouchPointOfSecondWord,
                wordInfo.mAutoCommitFirstWordConfidence);
    }
}
