/*
 * Holds one set of suggestions for the strip as final fields set once by the constructor, with
 * SuggestedWordInfo describing each entry by word, score and a kind packed together with flag
 * bits. Callers read entries by index through getWord and getInfo. getAutoCommitCandidate picks
 * the entry a separator would commit when auto-correction is on. SuggestedWordInfo.removeDups
 * cleans a candidate list in place before it is wrapped here.
 */
package com.qualeren.keyboard.inputmethod.latin;

import android.text.TextUtils;

import java.util.ArrayList;

/**
 * The words shown in the suggestion strip, with the typed word and whether the first one will
 * replace it on the next separator.
 */
public class SuggestedWords {
    /**
     * Values stored in mInputStyle; isPrediction treats both 6 and 7 as prediction, and InputLogic
     * asks for TYPING while a word is composed and PREDICTION otherwise.
     */
    public static final int INPUT_STYLE_NONE = 0;
    public static final int INPUT_STYLE_TYPING = 1;
    public static final int INPUT_STYLE_UPDATE_BATCH = 2;
    public static final int INPUT_STYLE_TAIL_BATCH = 3;
    public static final int INPUT_STYLE_PREDICTION = 6;
    public static final int INPUT_STYLE_BEGINNING_OF_SENTENCE_PREDICTION = 7;

    /**
     * Shared empty instance with no entries, a null raw list, null typed-word info, no
     * auto-correction and sequence number -1, so code reading mTypedWordInfo must allow null.
     */
    public static final SuggestedWords EMPTY = new SuggestedWords(
            new ArrayList<SuggestedWordInfo>(0), null, null, false, false, false,
            INPUT_STYLE_NONE, -1);

    public final ArrayList<SuggestedWordInfo> mSuggestedWordInfoList;
    public final ArrayList<SuggestedWordInfo> mRawSuggestions;
    public final SuggestedWordInfo mTypedWordInfo;
    public final boolean mTypedWordValid;
    public final boolean mWillAutoCorrect;
    public final boolean mIsObsoleteSuggestions;
    public final int mInputStyle;
    public final int mSequenceNumber;

    public SuggestedWords(final ArrayList<SuggestedWordInfo> suggestedWordInfoList,
            final ArrayList<SuggestedWordInfo> rawSuggestions,
            final SuggestedWordInfo typedWordInfo, final boolean typedWordValid,
            final boolean willAutoCorrect, final boolean isObsoleteSuggestions,
            final int inputStyle, final int sequenceNumber) {
        mSuggestedWordInfoList = suggestedWordInfoList;
        mRawSuggestions = rawSuggestions;
        mTypedWordInfo = typedWordInfo;
        mTypedWordValid = typedWordValid;
        mWillAutoCorrect = willAutoCorrect;
        mIsObsoleteSuggestions = isObsoleteSuggestions;
        mInputStyle = inputStyle;
        mSequenceNumber = sequenceNumber;
    }

    public boolean isEmpty() {
        return mSuggestedWordInfoList.isEmpty();
    }

    public int size() {
        return mSuggestedWordInfoList.size();
    }

    /**
     * Both accessors index the list directly, so the index must be below size(); ArrayList throws
     * IndexOutOfBoundsException otherwise.
     */
    public String getWord(final int index) {
        return mSuggestedWordInfoList.get(index).mWord;
    }

    public SuggestedWordInfo getInfo(final int index) {
        return mSuggestedWordInfoList.get(index);
    }

    /** The word that a separator commits: the first suggestion when it auto-corrects. */
    public SuggestedWordInfo getAutoCommitCandidate() {
        // Returns null unless auto-correction is on and there are at least two entries; the
        // candidate is the entry at index 1, the same one InputLogic.commitCurrentWord commits.
        // For [teh, the] with mWillAutoCorrect set, it returns the entry for "the".
        if (!mWillAutoCorrect || mSuggestedWordInfoList.size() < 2) return null;
        return mSuggestedWordInfoList.get(1);
    }

    public boolean isPrediction() {
        return mInputStyle == INPUT_STYLE_PREDICTION
                || mInputStyle == INPUT_STYLE_BEGINNING_OF_SENTENCE_PREDICTION;
    }

    @Override
    public String toString() {
        // ArrayList.toString prints each entry through SuggestedWordInfo.toString, giving for
        // example "SuggestedWords[teh, the]".
        return "SuggestedWords" + mSuggestedWordInfoList;
    }

    /** One suggested word, its score, kind and the dictionary it came from. */
    public static class SuggestedWordInfo {
        /**
         * The low eight bits of mKindAndFlags hold the kind and the higher bits hold flags; for
         * 0x10000001, getKind gives 1 (KIND_CORRECTION) and the auto-correction flag is set.
         */
        public static final int KIND_MASK_KIND = 0xFF;
        public static final int KIND_TYPED = 0;
        public static final int KIND_CORRECTION = 1;
        public static final int KIND_COMPLETION = 2;
        public static final int KIND_WHITELIST = 3;
        public static final int KIND_PREDICTION = 6;
        public static final int KIND_SHORTCUT = 7;
        /** Set on words whose score may be compared with the auto-correction threshold. */
        public static final int KIND_FLAG_APPROPRIATE_FOR_AUTO_CORRECTION = 0x10000000;

        public final String mWord;
        public final String mPrevWordsContext;
        public final int mScore;
        public final int mKindAndFlags;
        public final Dictionary mSourceDict;
        public final int mIndexOfTouchPointOfSecondWord;
        public final int mAutoCommitFirstWordConfidence;

        public SuggestedWordInfo(final String word, final String prevWordsContext, final int score,
                final int kindAndFlags, final Dictionary sourceDict,
                final int indexOfTouchPointOfSecondWord, final int autoCommitFirstWordConfidence) {
            mWord = word;
            mPrevWordsContext = prevWordsContext;
            mScore = score;
            mKindAndFlags = kindAndFlags;
            mSourceDict = sourceDict;
            mIndexOfTouchPointOfSecondWord = indexOfTouchPointOfSecondWord;
            mAutoCommitFirstWordConfidence = autoCommitFirstWordConfidence;
        }

        public int getKind() {
            return mKindAndFlags & KIND_MASK_KIND;
        }

        /**
         * Compares only the kind byte, so flag bits never change the result.
         */
        public boolean isKindOf(final int kind) {
            return getKind() == kind;
        }

        /**
         * Removes later repeats of a word (and of the typed word) from the list. Returns the index
         * that the typed word had in the list before, or -1 when it was not there.
         */
        public static int removeDups(final String typedWord,
                final ArrayList<SuggestedWordInfo> candidates) {
            // Found before any removal, so the returned index refers to the list as the caller
            // passed it in.
            int firstOccurrenceOfTypedWord = -1;
            if (!TextUtils.isEmpty(typedWord)) {
                for (int i = 0; i < candidates.size(); i++) {
                    if (typedWord.equals(candidates.get(i).mWord)) {
                        firstOccurrenceOfTypedWord = i;
                        break;
                    }
                }
                // Every entry equal to the typed word is removed, the first one included; walking
                // backwards keeps the indices of entries still to visit unchanged. Example: typed
                // "cat" with [cat, car, cat, cart, car] records 0 and leaves [car, cart, car].
                for (int i = candidates.size() - 1; i >= 0; i--) {
                    if (typedWord.equals(candidates.get(i).mWord)) candidates.remove(i);
                }
            }
            // Keeps the first copy of each remaining word and removes later ones, again walking
            // backwards, so the example above ends as [car, cart] and 0 is returned. With a null
            // or empty typed word only this pass runs and -1 is returned.
            for (int i = 0; i < candidates.size(); i++) {
                final String word = candidates.get(i).mWord;
                for (int j = candidates.size() - 1; j > i; j--) {
                    if (word.equals(candidates.get(j).mWord)) candidates.remove(j);
                }
            }
            return firstOccurrenceOfTypedWord;
        }

        @Override
        public String toString() {
            return mWord;
        }
    }
}
