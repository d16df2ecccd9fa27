/*
 * Turns key codes, text, picked suggestions and deletes into edits on the editor through
 * RichInputConnection, keeping the word in progress in mWordComposer. startInput must come first:
 * it stores the EditorInfo that the enter and caps logic read and swaps the NO_OP handler for a
 * real InputLogicHandler. Each entry point wraps its edits in a batch edit and ends with
 * performUpdateSuggestionStrip. Commits go through commitChosenWord, which records
 * mLastComposedWord and feeds the history dictionary.
 */
package com.qualeren.keyboard.inputmethod.latin.inputlogic;

import android.os.SystemClock;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;

import com.qualeren.keyboard.inputmethod.keyboard.Key;
import com.qualeren.keyboard.inputmethod.keyboard.KeyboardSwitcher;
import com.qualeren.keyboard.inputmethod.latin.DictionaryFacilitator;
import com.qualeren.keyboard.inputmethod.latin.LastComposedWord;
import com.qualeren.keyboard.inputmethod.latin.LatinIME;
import com.qualeren.keyboard.inputmethod.latin.NgramContext;
import com.qualeren.keyboard.inputmethod.latin.RichInputConnection;
import com.qualeren.keyboard.inputmethod.latin.Suggest;
import com.qualeren.keyboard.inputmethod.latin.SuggestedWords;
import com.qualeren.keyboard.inputmethod.latin.WordComposer;
import com.qualeren.keyboard.inputmethod.latin.settings.SettingsValues;

/**
 * What each key does to the editor. Letters build the word being composed (shown underlined in
 * the editor); a separator commits it, replaced by the suggested correction when one applies;
 * delete takes back the last letter or the character before the cursor. Suggestions for the word
 * are asked from the input logic thread after each key.
 */
public final class InputLogic {
    public final LatinIME mLatinIME;
    public final RichInputConnection mConnection;
    public final WordComposer mWordComposer = new WordComposer();
    public final DictionaryFacilitator mDictionaryFacilitator;
    public final Suggest mSuggest;
    /**
     * Read by commitCurrentWord and cleared to EMPTY on startInput and finishInput; it counts for
     * the current word only when its mTypedWordInfo matches the typed word.
     */
    public SuggestedWords mSuggestedWords = SuggestedWords.EMPTY;
    public LastComposedWord mLastComposedWord = LastComposedWord.NOT_A_COMPOSED_WORD;
    /**
     * Stays NO_OP until startInput creates the real handler, and goes back to NO_OP after
     * onDestroy.
     */
    public InputLogicHandler mInputLogicHandler = InputLogicHandler.NO_OP;
    private EditorInfo editorInfo;
    /**
     * Uptime in milliseconds of the last committed space, or 0 when the last key was anything
     * else; drives the double-space period.
     */
    private long lastSpaceTime;
    /**
     * Incremented before each suggestion request, so the first request gets 1 and each later one a
     * larger number.
     */
    private int sequenceNumber;

    public InputLogic(final LatinIME latinIME, final DictionaryFacilitator dictionaryFacilitator) {
        mLatinIME = latinIME;
        mConnection = new RichInputConnection(latinIME);
        mDictionaryFacilitator = dictionaryFacilitator;
        mSuggest = new Suggest(dictionaryFacilitator);
    }

    public void startInput(final EditorInfo editorInfo) {
        this.editorInfo = editorInfo;
        mConnection.reloadConnection();
        mWordComposer.reset();
        mSuggestedWords = SuggestedWords.EMPTY;
        mLastComposedWord = LastComposedWord.NOT_A_COMPOSED_WORD;
        lastSpaceTime = 0;
        // The handler is made once and reused across later inputs until onDestroy.
        if (mInputLogicHandler == InputLogicHandler.NO_OP) {
            mInputLogicHandler = new InputLogicHandler(mLatinIME, this);
        }
    }

    public void finishInput() {
        // Finishing the composing text keeps the word exactly as typed; no auto-correction is
        // applied here.
        if (mWordComposer.isComposingWord()) mConnection.finishComposingText();
        mWordComposer.reset();
        mSuggestedWords = SuggestedWords.EMPTY;
    }

    public void onDestroy() {
        // Quitting the looper ends the handler's thread; quitSafely still runs messages that are
        // already due.
        if (mInputLogicHandler.handler != null) mInputLogicHandler.handler.getLooper().quitSafely();
        mInputLogicHandler = InputLogicHandler.NO_OP;
    }

    /** Applies one key code (a character or Key.CODE_DELETE) to the editor. */
    public void onCodeInput(final SettingsValues settingsValues, final int code,
            final KeyboardSwitcher switcher) {
        mConnection.reloadConnection();
        // The finally block ends the batch even when a handler throws, so the editor is not left
        // inside an open batch.
        mConnection.beginBatchEdit();
        try {
            if (code == Key.CODE_DELETE) {
                handleBackspace();
            } else if (code == Key.CODE_ENTER) {
                handleEnter(settingsValues);
            } else if (settingsValues.isWordCharacter(code) && settingsValues.isSuggestionsActive()) {
                handleLetter(settingsValues, code, switcher);
            } else if (settingsValues.isSeparator(code)) {
                handleSeparator(settingsValues, code);
            } else {
                // Any other character first commits the composed word as typed, so it lands after
                // that word: with "ab" composed, typing @ gives "ab@".
                commitTyped(settingsValues, "");
                mConnection.commitText(new String(Character.toChars(code)), 1);
            }
        } finally {
            mConnection.endBatchEdit();
        }
        // Any key other than space clears the timer, so only two spaces in a row can make a
        // period; handleSeparator sets it for the space itself.
        if (code != Key.CODE_SPACE) lastSpaceTime = 0;
        if (Character.isLetter(code)) switcher.onLetterTyped();
        // Run after the edit, so the caps state is asked for the new cursor position;
        // getCurrentAutoCapsState returns 0 while a word is composed.
        switcher.requestUpdatingShiftState(getCurrentAutoCapsState(settingsValues));
        performUpdateSuggestionStrip(settingsValues);
    }

    /** Commits text such as an emoji or a pasted string, after the word being composed. */
    public void onTextInput(final SettingsValues settingsValues, final CharSequence text) {
        mConnection.reloadConnection();
        mConnection.beginBatchEdit();
        // An in-progress word is committed as typed with no separator, so the new text follows it.
        commitTyped(settingsValues, "");
        mConnection.commitText(text, 1);
        mConnection.endBatchEdit();
        performUpdateSuggestionStrip(settingsValues);
    }

    /** Commits a word picked in the suggestion strip, followed by a space. */
    public void onPickSuggestion(final SettingsValues settingsValues, final String word) {
        mConnection.reloadConnection();
        mConnection.beginBatchEdit();
        // commitChosenWord only records the separator in mLastComposedWord, so the space is
        // written on the next line.
        commitChosenWord(settingsValues, word, " ");
        mConnection.commitText(" ", 1);
        mConnection.endBatchEdit();
        performUpdateSuggestionStrip(settingsValues);
    }

    private void handleLetter(final SettingsValues settingsValues, final int code,
            final KeyboardSwitcher switcher) {
        if (!mWordComposer.isComposingWord()) {
            // The caps mode is taken once, at the first letter, and kept for the whole word;
            // commitChosenWord reads it to tell the history whether the word was auto-capitalized.
            mWordComposer.mCapitalizedMode =
                    getActualCapsMode(settingsValues, switcher.getKeyboardShiftMode());
        }
        mWordComposer.add(code, -1, -1);
        // The whole typed word is set again as composing text after each letter, replacing the
        // previous composing region.
        mConnection.setComposingText(mWordComposer.getTypedWord(), 1);
        mLastComposedWord = LastComposedWord.NOT_A_COMPOSED_WORD;
    }

    /** Commits the word being composed, as the auto-correction has it when one applies. */
    private void commitCurrentWord(final SettingsValues settingsValues, final String separator) {
        if (!mWordComposer.isComposingWord()) return;
        final String typed = mWordComposer.getTypedWord();
        final SuggestedWords suggestions = mSuggestedWords;
        // Suggestions come back through the handler, so they may belong to an earlier state of the
        // word and are used only when their typed word equals the current one. Example: typed
        // "teh" with suggestions [teh, the] for "teh" and auto-correction on commits "the";
        // suggestions still for "te" leave "teh" as typed.
        final boolean forThisWord = suggestions.mTypedWordInfo != null
                && typed.equals(suggestions.mTypedWordInfo.mWord);
        // size() > 1 guards the getWord(1) call below.
        if (settingsValues.autoCorrectActive && forThisWord && suggestions.mWillAutoCorrect
                && suggestions.size() > 1) {
            commitChosenWord(settingsValues, suggestions.getWord(1), separator);
        } else {
            commitTyped(settingsValues, separator);
        }
    }

    private void handleSeparator(final SettingsValues settingsValues, final int code) {
        final String separator = new String(Character.toChars(code));
        commitCurrentWord(settingsValues, separator);
        // A second space within doubleSpacePeriodTimeout milliseconds, after a letter or digit,
        // turns the first space into a period: "hello " plus a quick space becomes "hello. ".
        if (code == Key.CODE_SPACE && settingsValues.useDoubleSpacePeriod
                && SystemClock.uptimeMillis() - lastSpaceTime < settingsValues.doubleSpacePeriodTimeout
                && canInsertPeriod()) {
            mConnection.deleteTextBeforeCursor(1);
            mConnection.commitText(". ", 1);
            // Cleared so that a third quick space is only a space.
            lastSpaceTime = 0;
            return;
        }
        mConnection.commitText(separator, 1);
        // Only a space starts the timer; any other separator clears it.
        lastSpaceTime = code == Key.CODE_SPACE ? SystemClock.uptimeMillis() : 0;
    }

    /** After "word " the second space may become ". ". */
    private boolean canInsertPeriod() {
        // At the start of a field fewer than two characters, or null, come back, and then no
        // period is added.
        final CharSequence before = mConnection.getTextBeforeCursor(2);
        return before != null && before.length() == 2 && before.charAt(1) == ' '
                && Character.isLetterOrDigit(before.charAt(0));
    }

    private void handleEnter(final SettingsValues settingsValues) {
        // The newline is only recorded as the separator here; it is written below only when no
        // editor action runs.
        commitCurrentWord(settingsValues, "\n");
        // A null editorInfo gives IME_ACTION_NONE, which also keeps the check below from reading
        // editorInfo when it is null.
        final int action = editorInfo == null ? EditorInfo.IME_ACTION_NONE
                : editorInfo.imeOptions & EditorInfo.IME_MASK_ACTION;
        final boolean multiLine = editorInfo != null
                && (editorInfo.inputType & InputType.TYPE_TEXT_FLAG_MULTI_LINE) != 0;
        // Multi-line fields, fields with no real action and fields with IME_FLAG_NO_ENTER_ACTION
        // get a newline; other fields run their action, such as send or search, with no newline.
        if (!multiLine && action != EditorInfo.IME_ACTION_NONE
                && action != EditorInfo.IME_ACTION_UNSPECIFIED
                && (editorInfo.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION) == 0) {
            mConnection.performEditorAction(action);
        } else {
            mConnection.commitText("\n", 1);
        }
    }

    private void handleBackspace() {
        lastSpaceTime = 0;
        if (mWordComposer.isComposingWord()) {
            // While composing, delete only shortens the composed word, and the editor shows the
            // shorter composing text.
            mWordComposer.deleteLast();
            mConnection.setComposingText(mWordComposer.getTypedWord(), 1);
            // When the last letter is gone, the empty composing region is finished so the next
            // letter starts a new word.
            if (!mWordComposer.isComposingWord()) mConnection.finishComposingText();
            return;
        }
        mLastComposedWord = LastComposedWord.NOT_A_COMPOSED_WORD;
        final CharSequence selected = mConnection.getSelectedText();
        if (!TextUtils.isEmpty(selected)) {
            // Committing empty text replaces the selection, which deletes it.
            mConnection.commitText("", 1);
            return;
        }
        // Two chars are read so that a character stored as a surrogate pair can be deleted whole.
        final CharSequence before = mConnection.getTextBeforeCursor(2);
        if (TextUtils.isEmpty(before)) {
            // Some editors keep no text of their own (e.g. terminals) and only take key events.
            mConnection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            mConnection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            return;
        }
        final int last = Character.codePointBefore(before, before.length());
        // charCount gives 2 for a surrogate pair, as for most emoji, and 1 otherwise, so exactly
        // one character is removed.
        mConnection.deleteTextBeforeCursor(Character.charCount(last));
    }

    /** Commits the word being composed as typed, followed by the separator. */
    private void commitTyped(final SettingsValues settingsValues, final String separator) {
        if (!mWordComposer.isComposingWord()) return;
        commitChosenWord(settingsValues, mWordComposer.getTypedWord(), separator);
    }

    private void commitChosenWord(final SettingsValues settingsValues, final String word,
            final String separator) {
        final String typed = mWordComposer.getTypedWord();
        // Computed before the editor and composer change: while a word is composed it sits before
        // the cursor, so context is taken from 2 words back, otherwise 1; languages without spaces
        // get no context.
        final NgramContext context = settingsValues.spacingAndPunctuations.mCurrentLanguageHasSpaces
                ? mConnection.getNgramContextFromNthPreviousWord(settingsValues.spacingAndPunctuations,
                        mWordComposer.isComposingWord() ? 2 : 1)
                : NgramContext.EMPTY_PREV_WORDS_INFO;
        // True only when the word began with the keyboard auto-shifted and the editor asking for
        // caps, as getActualCapsMode decides.
        final boolean wasAutoCapitalized =
                mWordComposer.mCapitalizedMode == WordComposer.CAPS_MODE_AUTO_SHIFTED;
        // Replacing the composing text with the chosen word and then finishing it puts the word in
        // place of the typed letters; the separator is not written here.
        mConnection.setComposingText(word, 1);
        mConnection.finishComposingText();
        // typed was read before any change, so mLastComposedWord keeps both the typed and the
        // committed form.
        mLastComposedWord = new LastComposedWord(typed, word, separator);
        mWordComposer.reset();
        if (settingsValues.usePersonalizedDicts && mDictionaryFacilitator.hasDictionaries()) {
            // The history receives the time in whole seconds since the epoch.
            mDictionaryFacilitator.addWordsToHistory(word, wasAutoCapitalized, context,
                    System.currentTimeMillis() / 1000, settingsValues.blockOffensive);
        }
    }

    /**
     * The caps mode for the word about to start: the keyboard's own shift state, or, when it was
     * shifted automatically, what the editor asks for at the cursor.
     */
    public int getActualCapsMode(final SettingsValues settingsValues, final int keyboardShiftMode) {
        // Manual shift and caps lock pass through unchanged; only automatic shift is checked
        // against the editor, so auto-shift with an editor caps mode of 0 becomes CAPS_MODE_OFF.
        if (keyboardShiftMode != WordComposer.CAPS_MODE_AUTO_SHIFTED) return keyboardShiftMode;
        return getCurrentAutoCapsState(settingsValues) != 0
                ? WordComposer.CAPS_MODE_AUTO_SHIFTED : WordComposer.CAPS_MODE_OFF;
    }

    /** The editor's caps mode at the cursor when auto-capitalization is on, else 0. */
    public int getCurrentAutoCapsState(final SettingsValues settingsValues) {
        // Returns 0 while a word is composed, so auto-caps never applies in the middle of a word.
        if (!settingsValues.autoCap || editorInfo == null || mWordComposer.isComposingWord()) return 0;
        // Number, phone, date and other non-text input classes never get auto-caps.
        if ((editorInfo.inputType & InputType.TYPE_MASK_CLASS) != InputType.TYPE_CLASS_TEXT) return 0;
        // The editor's cursor caps mode flags, nonzero when it asks for capitals at the cursor.
        return mConnection.getCursorCapsMode(editorInfo.inputType);
    }

    /** Asks for suggestions for the word as it is now; they reach the strip through the UI handler. */
    public void performUpdateSuggestionStrip(final SettingsValues settingsValues) {
        if (!settingsValues.isSuggestionsActive()) {
            // With suggestions off, the strip is cleared directly without going through the input
            // logic handler.
            mLatinIME.mHandler.postShowSuggestionStrip(SuggestedWords.EMPTY);
            return;
        }
        // The callback posts the result through mLatinIME.mHandler rather than touching the strip
        // from the thread that runs it.
        mInputLogicHandler.requestSuggestions(mWordComposer.isComposingWord()
                        ? SuggestedWords.INPUT_STYLE_TYPING : SuggestedWords.INPUT_STYLE_PREDICTION,
                ++sequenceNumber, new Suggest.OnGetSuggestedWordsCallback() {
                    @Override
                    public void onGetSuggestedWords(final SuggestedWords suggestedWords) {
                        mLatinIME.mHandler.postShowSuggestionStrip(suggestedWords);
                    }
                });
    }
}
