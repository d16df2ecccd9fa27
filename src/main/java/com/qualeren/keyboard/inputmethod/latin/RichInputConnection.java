package com.qualeren.keyboard.inputmethod.latin;

import android.inputmethodservice.InputMethodService;
import android.view.KeyEvent;
import android.view.inputmethod.InputConnection;

import com.qualeren.keyboard.inputmethod.latin.settings.SpacingAndPunctuations;

/**
 * The editor's InputConnection as the input logic uses it; every call does nothing while no
 * editor is connected.
 */
public final class RichInputConnection {
    private static final int LOOK_BACK_LENGTH = 200;

    private final InputMethodService parent;
    private InputConnection ic;

    public RichInputConnection(final InputMethodService parent) {
        this.parent = parent;
    }

    public void reloadConnection() {
        ic = parent.getCurrentInputConnection();
    }

    public boolean isConnected() {
        return ic != null;
    }

    public void beginBatchEdit() {
        if (ic != null) ic.beginBatchEdit();
    }

    public void endBatchEdit() {
        if (ic != null) ic.endBatchEdit();
    }

    public void commitText(final CharSequence text, final int newCursorPosition) {
        if (ic != null) ic.commitText(text, newCursorPosition);
    }

    public void setComposingText(final CharSequence text, final int newCursorPosition) {
        if (ic != null) ic.setComposingText(text, newCursorPosition);
    }

    public void finishComposingText() {
        if (ic != null) ic.finishComposingText();
    }

    public void deleteTextBeforeCursor(final int length) {
        if (ic != null) ic.deleteSurroundingText(length, 0);
    }

    public CharSequence getTextBeforeCursor(final int length) {
        return ic == null ? null : ic.getTextBeforeCursor(length, 0);
    }

    public CharSequence getSelectedText() {
        return ic == null ? null : ic.getSelectedText(0);
    }

    public int getCursorCapsMode(final int inputType) {
        return ic == null ? 0 : ic.getCursorCapsMode(inputType);
    }

    public void sendKeyEvent(final KeyEvent event) {
        if (ic != null) ic.sendKeyEvent(event);
    }

    public void performEditorAction(final int actionId) {
        if (ic != null) ic.performEditorAction(actionId);
    }

    /**
     * The context of the word being typed: the nth word before the cursor (1 being the word just
     * before it), or the start of a sentence when a sentence ends there or the text begins.
     */
    public NgramContext getNgramContextFromNthPreviousWord(
            final SpacingAndPunctuations spacingAndPunctuations, final int n) {
        final CharSequence before = getTextBeforeCursor(LOOK_BACK_LENGTH);
        if (before == null) return NgramContext.EMPTY_PREV_WORDS_INFO;
        final String text = before.toString().trim();
        final String[] words = text.isEmpty() ? new String[0] : text.split("\\s+");
        // While a word is being composed it is the last item, so n = 2 takes the word before it.
        final int index = words.length - n;
        if (index < 0) return NgramContext.BEGINNING_OF_SENTENCE;
        final String word = words[index];
        final int last = word.codePointBefore(word.length());
        if (spacingAndPunctuations.isSentenceTerminator(last)) return NgramContext.BEGINNING_OF_SENTENCE;
        int end = word.length();
        while (end > 0 && spacingAndPunctuations.isWordSeparator(word.charAt(end - 1))) end--;
        if (end == 0) return NgramContext.BEGINNING_OF_SENTENCE;
        return new NgramContext(new NgramContext.WordInfo(word.substring(0, end)));
    }
}
