/*
 * Holds the words before the cursor, nearest first, each as a WordInfo that is either a word or a
 * start-of-sentence marker. getNextNgramContext builds a new context by pushing a word to the
 * front and dropping the farthest once maxPrevWordCount is reached. None of the shown methods
 * change a context after it is built. Equality and hashing both go through the text that toString
 * renders.
 */
package com.qualeren.keyboard.inputmethod.latin;

import java.util.Arrays;

/**
 * The words before the one being typed, nearest first, used for next-word lookups.
 */
public class NgramContext {
    /**
     * One entry with a null word, so prevWordCount is 1 but isValid is false.
     */
    public static final NgramContext EMPTY_PREV_WORDS_INFO = new NgramContext(WordInfo.EMPTY_WORD_INFO);
    public static final NgramContext BEGINNING_OF_SENTENCE =
            new NgramContext(WordInfo.BEGINNING_OF_SENTENCE_WORD_INFO);

    /** One previous word, or the start of a sentence. */
    public static class WordInfo {
        /**
         * A null word marks a slot with no usable word; WordInfo.isValid reports it.
         */
        public static final WordInfo EMPTY_WORD_INFO = new WordInfo(null);
        public static final WordInfo BEGINNING_OF_SENTENCE_WORD_INFO = new WordInfo();

        public final CharSequence mWord;
        public final boolean isBeginningOfSentence;

        public WordInfo(final CharSequence word) {
            mWord = word;
            isBeginningOfSentence = false;
        }

        /**
         * Only reachable through BEGINNING_OF_SENTENCE_WORD_INFO; the empty word goes with the
         * flag so getNthPrevWord returns "" rather than null for it.
         */
        private WordInfo() {
            mWord = "";
            isBeginningOfSentence = true;
        }

        public boolean isValid() {
            return mWord != null;
        }
    }

    public final WordInfo[] prevWordsInfo;
    public final int prevWordCount;
    public final int maxPrevWordCount;

    public NgramContext(final WordInfo... prevWordsInfo) {
        // With no limit given, at most three previous words are kept when contexts are chained.
        this(3, prevWordsInfo);
    }

    public NgramContext(final int maxPrevWordCount, final WordInfo... prevWordsInfo) {
        this.maxPrevWordCount = maxPrevWordCount;
        // The array is kept as passed, not copied, and its length is not checked against
        // maxPrevWordCount.
        this.prevWordsInfo = prevWordsInfo;
        this.prevWordCount = prevWordsInfo.length;
    }

    /** The context for the word after the given one: it becomes the nearest previous word. */
    public NgramContext getNextNgramContext(final WordInfo wordInfo) {
        // Example: with a limit of 3 and 3 words held, min(3, 4) gives 3, so the new word goes
        // first, the old first two shift back, and the oldest is dropped; with 1 word held, min(3,
        // 2) gives 2.
        final int count = Math.min(maxPrevWordCount, prevWordCount + 1);
        final WordInfo[] next = new WordInfo[count];
        next[0] = wordInfo;
        System.arraycopy(prevWordsInfo, 0, next, 1, count - 1);
        return new NgramContext(maxPrevWordCount, next);
    }

    /** The n-th previous word (1 is the nearest), or null when there is none. */
    public CharSequence getNthPrevWord(final int n) {
        // n counts from 1, so n is 1 for the nearest word; the result is null for an empty slot
        // and "" for a start-of-sentence marker.
        if (n <= 0 || n > prevWordCount) return null;
        return prevWordsInfo[n - 1].mWord;
    }

    public boolean isBeginningOfSentenceContext() {
        return prevWordCount > 0 && prevWordsInfo[0].isBeginningOfSentence;
    }

    public boolean isValid() {
        // Only the nearest entry decides validity.
        return prevWordCount > 0 && prevWordsInfo[0].isValid();
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        for (final WordInfo info : prevWordsInfo) {
            // A start-of-sentence marker renders as "<BOS>"; the trailing separator is removed by
            // trim.
            sb.append(info.isBeginningOfSentence ? "<BOS>" : info.mWord).append(' ');
        }
        return sb.toString().trim();
    }

    @Override
    public boolean equals(final Object o) {
        if (!(o instanceof NgramContext)) return false;
        // maxPrevWordCount takes no part, and two contexts whose entries render the same compare
        // equal.
        return toString().equals(o.toString());
    }

    @Override
    public int hashCode() {
        // Hashes the same string that equals compares, so equal contexts get equal hashes.
        return Arrays.hashCode(new Object[] {toString()});
    }
}
