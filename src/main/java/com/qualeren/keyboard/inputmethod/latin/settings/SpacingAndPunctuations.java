package com.qualeren.keyboard.inputmethod.latin.settings;

import android.content.res.Resources;

import com.calsara.wrc.keyboard.R;

import java.util.Arrays;

/**
 * Which characters separate words, join them ("'" in "don't"), end sentences or are followed by
 * a space, read from resources.
 */
public final class SpacingAndPunctuations {
    public final int[] sortedWordSeparators;
    public final int[] sortedWordConnectors;
    public final int[] sortedSentenceTerminators;
    public final boolean mCurrentLanguageHasSpaces;

    public SpacingAndPunctuations(final Resources res) {
        sortedWordSeparators = toSortedCodePoints(res.getString(R.string.mocha_symbols_word_separators));
        sortedWordConnectors = toSortedCodePoints(res.getString(R.string.mocha_symbols_word_connectors));
        sortedSentenceTerminators =
                toSortedCodePoints(res.getString(R.string.mocha_symbols_sentence_terminators));
        mCurrentLanguageHasSpaces = res.getBoolean(R.bool.mocha_config_current_language_has_spaces);
    }

    private static int[] toSortedCodePoints(final String s) {
        final int[] codePoints = s.codePoints().toArray();
        Arrays.sort(codePoints);
        return codePoints;
    }

    public boolean isWordSeparator(final int code) {
        return Arrays.binarySearch(sortedWordSeparators, code) >= 0;
    }

    public boolean isWordConnector(final int code) {
        return Arrays.binarySearch(sortedWordConnectors, code) >= 0;
    }

    public boolean isSentenceTerminator(final int code) {
        return Arrays.binarySearch(sortedSentenceTerminators, code) >= 0;
    }

    public boolean isSpacingCharacter(final int code) {
        return code == ' ' || code == '\n' || code == '\t';
    }
}
