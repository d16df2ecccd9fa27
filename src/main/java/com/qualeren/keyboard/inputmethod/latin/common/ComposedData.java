package com.qualeren.keyboard.inputmethod.latin.common;

/**
 * A snapshot of the word being composed, handed to the dictionaries for a lookup.
 */
public final class ComposedData {
    public final InputPointers mInputPointers;
    public final boolean mIsBatchMode;
    public final String typedWord;

    public ComposedData(final InputPointers inputPointers, final boolean isBatchMode,
            final String typedWord) {
        mInputPointers = inputPointers;
        mIsBatchMode = isBatchMode;
        this.typedWord = typedWord;
    }
}
