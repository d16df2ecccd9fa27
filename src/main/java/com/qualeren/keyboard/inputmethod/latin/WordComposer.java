/*
 * Keeps the composed text and one touch point per code point side by side: add appends to both and
 * updates the uppercase and digit counters, and deleteLast removes from both and undoes the
 * counters. reset clears everything except mCapitalizedMode, which InputLogic sets when a word
 * starts. getComposedDataSnapshot copies the points so a dictionary lookup is not affected by
 * later typing.
 */
package com.qualeren.keyboard.inputmethod.latin;

import com.qualeren.keyboard.inputmethod.latin.common.ComposedData;
import com.qualeren.keyboard.inputmethod.latin.common.InputPointers;

/**
 * The word being typed: its characters, where they were touched, and how it is capitalized.
 */
public final class WordComposer {
    public static final int CAPS_MODE_OFF = 0;
    public static final int CAPS_MODE_MANUAL_SHIFTED = 1;
    public static final int CAPS_MODE_MANUAL_SHIFT_LOCKED = 3;
    public static final int CAPS_MODE_AUTO_SHIFTED = 5;

    private final StringBuilder mTypedWord = new StringBuilder();
    public final InputPointers mInputPointers = new InputPointers();
    public boolean mIsBatchMode;
    public int mCapitalizedMode;
    public boolean mIsResumed;
    public boolean mIsOnlyFirstCharCapitalized;
    public int mCapsCount;
    public int mDigitsCount;
    public String mRejectedBatchModeSuggestion;

    public String getTypedWord() {
        return mTypedWord.toString();
    }

    public int size() {
        // Counts code points, not chars, so a word made of one emoji stored as a surrogate pair
        // has size 1.
        return mTypedWord.codePointCount(0, mTypedWord.length());
    }

    public boolean isComposingWord() {
        return mTypedWord.length() > 0;
    }

    public boolean isAllUpperCase() {
        // A single capital is not all-uppercase: "A" gives false, "OK" gives true.
        return mCapsCount > 1 && mCapsCount == size();
    }

    /** Adds a character touched at (x, y). */
    public void add(final int codePoint, final int x, final int y) {
        final boolean first = !isComposingWord();
        mTypedWord.appendCodePoint(codePoint);
        mInputPointers.addPointer(x, y, 0, 0);
        if (Character.isUpperCase(codePoint)) mCapsCount++;
        if (Character.isDigit(codePoint)) mDigitsCount++;
        if (first) {
            // Stays true only while the first letter is uppercase and none after it is: "Hello"
            // gives true, "HeLlo" or "hello" false.
            mIsOnlyFirstCharCapitalized = Character.isUpperCase(codePoint);
        } else {
            mIsOnlyFirstCharCapitalized = mIsOnlyFirstCharCapitalized && !Character.isUpperCase(codePoint);
        }
    }

    public void deleteLast() {
        if (!isComposingWord()) return;
        final int codePoint = mTypedWord.codePointBefore(mTypedWord.length());
        // charCount makes both chars of a surrogate pair go together.
        mTypedWord.setLength(mTypedWord.length() - Character.charCount(codePoint));
        // The deleted character's touch point goes with it, so each point stays with its letter.
        mInputPointers.removeLast();
        if (Character.isUpperCase(codePoint)) mCapsCount--;
        if (Character.isDigit(codePoint)) mDigitsCount--;
        // Once the last letter is gone the other state is cleared too, as for a fresh word.
        if (!isComposingWord()) reset();
    }

    /** Starts composing an existing word again, e.g. after deleting back into it. */
    public void setComposingWord(final CharSequence word) {
        reset();
        for (int i = 0; i < word.length(); i = Character.offsetByCodePoints(word, i, 1)) {
            // Coordinates -1 mark letters that have no touch position.
            add(Character.codePointAt(word, i), -1, -1);
        }
        mIsResumed = true;
    }

    public ComposedData getComposedDataSnapshot() {
        final InputPointers pointers = new InputPointers();
        // set copies the arrays, so the snapshot keeps its values when this composer changes
        // later.
        pointers.set(mInputPointers);
        return new ComposedData(pointers, mIsBatchMode, getTypedWord());
    }

    public void reset() {
        mTypedWord.setLength(0);
        mInputPointers.reset();
        mIsBatchMode = false;
        mIsResumed = false;
        mIsOnlyFirstCharCapitalized = false;
        mCapsCount = 0;
        mDigitsCount = 0;
        mRejectedBatchModeSuggestion = null;
    }
}
