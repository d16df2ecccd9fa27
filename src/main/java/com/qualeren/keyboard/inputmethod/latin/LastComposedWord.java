package com.qualeren.keyboard.inputmethod.latin;

/**
 * The last word committed from the composer: as typed, as committed and the separator after it.
 */
public final class LastComposedWord {
    public static final LastComposedWord NOT_A_COMPOSED_WORD = new LastComposedWord("", "", "");

    public final String mTypedWord;
    public final CharSequence mCommittedWord;
    public final String mSeparatorString;

    public LastComposedWord(final String typedWord, final CharSequence committedWord,
            final String separatorString) {
        mTypedWord = typedWord;
        mCommittedWord = committedWord;
        mSeparatorString = separatorString;
    }
}
