package com.qualeren.keyboard.inputmethod.latin.utils;

import com.qualeren.keyboard.inputmethod.latin.SuggestedWords.SuggestedWordInfo;

import java.util.Collection;
import java.util.Comparator;
import java.util.TreeSet;

/**
 * The suggestions from all dictionaries, best score first, kept to a fixed number.
 */
public final class SuggestionResults extends TreeSet<SuggestedWordInfo> {
    public final int mCapacity;
    public final boolean mIsBeginningOfSentence;
    public final boolean mFirstSuggestionExceedsConfidenceThreshold;

    public SuggestionResults(final int capacity, final boolean isBeginningOfSentence,
            final boolean firstSuggestionExceedsConfidenceThreshold) {
        super(new SuggestedWordInfoComparator());
        mCapacity = capacity;
        mIsBeginningOfSentence = isBeginningOfSentence;
        mFirstSuggestionExceedsConfidenceThreshold = firstSuggestionExceedsConfidenceThreshold;
    }

    @Override
    public boolean add(final SuggestedWordInfo e) {
        if (size() < mCapacity) return super.add(e);
        // Full: the new word only goes in when it beats the last one, which then drops out.
        if (comparator().compare(e, last()) > 0) return false;
        if (!super.add(e)) return false;
        pollLast();
        return true;
    }

    @Override
    public boolean addAll(final Collection<? extends SuggestedWordInfo> e) {
        if (null == e) return false;
        boolean changed = false;
        for (final SuggestedWordInfo info : e) changed |= add(info);
        return changed;
    }

    /** Higher score first, then shorter word, then alphabetical. */
    public static final class SuggestedWordInfoComparator implements Comparator<SuggestedWordInfo> {
        @Override
        public int compare(final SuggestedWordInfo o1, final SuggestedWordInfo o2) {
            if (o1.mScore != o2.mScore) return o1.mScore > o2.mScore ? -1 : 1;
            if (o1.mWord.length() != o2.mWord.length()) return o1.mWord.length() - o2.mWord.length();
            return o1.mWord.compareTo(o2.mWord);
        }
    }
}
