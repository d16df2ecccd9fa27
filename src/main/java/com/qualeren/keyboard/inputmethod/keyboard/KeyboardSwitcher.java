/*
 * Keeps one shared switcher that holds the editor, the subtype and a two-part state (letters or
 * symbols, plus a shift mode), and maps that state to one keyboard of the current layout set.
 * loadKeyboard sets the state from the editor's input class and the auto-caps request, builds the
 * layout set and shows it. The toggle, letter-typed and auto-caps methods change the state and
 * push the matching keyboard to the view through setKeyboard. A keyboard is shown only once a view
 * has been given with setKeyboardView; before that the state still changes, but nothing is drawn.
 */
package com.qualeren.keyboard.inputmethod.keyboard;

import android.content.Context;
import android.text.InputType;
import android.view.inputmethod.EditorInfo;

import com.qualeren.keyboard.inputmethod.latin.RichInputMethodSubtype;
import com.qualeren.keyboard.inputmethod.latin.WordComposer;
import com.qualeren.keyboard.inputmethod.latin.settings.Settings;
import com.qualeren.keyboard.inputmethod.latin.settings.SettingsValues;

/**
 * Chooses which keyboard is shown: letters or symbols, and the shift state (off, shifted for one
 * letter, locked, or shifted automatically at the start of a sentence).
 */
public final class KeyboardSwitcher {
    /**
     * Created eagerly; the public field and getInstance return the same object.
     */
    public static final KeyboardSwitcher instance = new KeyboardSwitcher();

    /**
     * Null until the first loadKeyboard; replaced by a new set on every loadKeyboard and
     * reloadKeyboard.
     */
    public KeyboardLayoutSet keyboardLayoutSet;
    /**
     * May be null: then state changes are kept but nothing is pushed, and buildLayoutSet falls
     * back to the screen width.
     */
    public KeyboardView keyboardView;
    private Context context;
    private EditorInfo editorInfo;
    private RichInputMethodSubtype subtype;
    /**
     * One of the WordComposer caps modes. While symbols is true it is hidden: getKeyboardShiftMode
     * reports off and currentElement ignores it.
     */
    private int shiftMode = WordComposer.CAPS_MODE_OFF;
    private boolean symbols;

    private KeyboardSwitcher() {}

    public static KeyboardSwitcher getInstance() {
        return instance;
    }

    public KeyboardLayoutSet getKeyboardLayoutSet() {
        return keyboardLayoutSet;
    }

    public KeyboardView getKeyboardView() {
        return keyboardView;
    }

    /**
     * Does not push a keyboard by itself; the next load or state change does.
     */
    public void setKeyboardView(final KeyboardView view) {
        keyboardView = view;
    }

    /** Lays out the keyboard for an editor and a subtype; number and phone fields get symbols. */
    public void loadKeyboard(final Context context, final EditorInfo editorInfo,
            final RichInputMethodSubtype subtype, final int autoCapsMode) {
        this.context = context;
        this.editorInfo = editorInfo;
        this.subtype = subtype;
        // A null editor counts as plain text, so letters are chosen. The mask keeps only the class
        // bits, so a number field with signed or decimal flags still gives TYPE_CLASS_NUMBER.
        final int inputClass = editorInfo == null ? InputType.TYPE_CLASS_TEXT
                : editorInfo.inputType & InputType.TYPE_MASK_CLASS;
        symbols = inputClass == InputType.TYPE_CLASS_NUMBER || inputClass == InputType.TYPE_CLASS_PHONE
                || inputClass == InputType.TYPE_CLASS_DATETIME;
        // Reset first because requestUpdatingShiftState acts only when shift is off or automatic;
        // otherwise a lock left from the previous editor would stay.
        shiftMode = WordComposer.CAPS_MODE_OFF;
        buildLayoutSet();
        // May push a keyboard itself. The setKeyboard after it makes sure the newly built set is
        // shown even when the shift state did not change.
        requestUpdatingShiftState(autoCapsMode);
        setKeyboard();
    }

    /** Builds the keyboard again with the current settings, keeping letters or symbols. */
    public void reloadKeyboard() {
        // Before the first loadKeyboard there is nothing to build from, so this returns without
        // changing anything.
        if (context == null || subtype == null) return;
        buildLayoutSet();
        setKeyboard();
    }

    private void buildLayoutSet() {
        final Settings settings = Settings.instance;
        final SettingsValues values = settings.values;
        // getWidth is 0 before the view is laid out, so the screen width is used until then.
        final int width = keyboardView != null && keyboardView.getWidth() > 0
                ? keyboardView.getWidth() : context.getResources().getDisplayMetrics().widthPixels;
        // The configured height split over four rows; integer division drops the remainder, e.g.
        // 801 gives rows of 200.
        final int rowHeight = Settings.readKeyboardHeight(settings.prefs, context.getResources()) / 4;
        // The numbers row is left out when the settings values are not loaded yet.
        keyboardLayoutSet = new KeyboardLayoutSet(context, subtype.getKeyboardLayoutSetName(),
                subtype.locale, width, rowHeight, values != null && values.numbersRow);
    }

    public Keyboard getKeyboard() {
        // With a view, returns what was last pushed to it; without one, returns the keyboard for
        // the current state from the layout set.
        if (keyboardView != null) return keyboardView.getKeyboard();
        return keyboardLayoutSet == null ? null : keyboardLayoutSet.getKeyboard(currentElement());
    }

    public int getKeyboardShiftMode() {
        return symbols ? WordComposer.CAPS_MODE_OFF : shiftMode;
    }

    public boolean isSymbols() {
        return symbols;
    }

    /** Off or automatic, then shifted for one letter, then locked, then off again. */
    public void onToggleShift() {
        // Shift has no effect on symbols.
        if (symbols) return;
        if (shiftMode == WordComposer.CAPS_MODE_MANUAL_SHIFTED) {
            shiftMode = WordComposer.CAPS_MODE_MANUAL_SHIFT_LOCKED;
        } else if (shiftMode == WordComposer.CAPS_MODE_MANUAL_SHIFT_LOCKED) {
            shiftMode = WordComposer.CAPS_MODE_OFF;
        } else {
            // Off and automatic both go to a one-letter shift, so tapping shift while auto-shifted
            // at a sentence start keeps the capital.
            shiftMode = WordComposer.CAPS_MODE_MANUAL_SHIFTED;
        }
        setKeyboard();
    }

    public void onToggleSymbols() {
        symbols = !symbols;
        // Switching either way clears shift, so coming back from symbols shows lower-case letters
        // even if shift was locked before.
        shiftMode = WordComposer.CAPS_MODE_OFF;
        setKeyboard();
    }

    /** A one-letter shift ends after the letter; a lock stays. */
    public void onLetterTyped() {
        // Only the one-letter modes end here; off and locked leave the keyboard as it is, with no
        // redraw.
        if (shiftMode == WordComposer.CAPS_MODE_MANUAL_SHIFTED
                || shiftMode == WordComposer.CAPS_MODE_AUTO_SHIFTED) {
            shiftMode = WordComposer.CAPS_MODE_OFF;
            setKeyboard();
        }
    }

    /** Shifts automatically when the editor asks for a capital here, unless shift was set by hand. */
    public void requestUpdatingShiftState(final int autoCapsMode) {
        // A shift or lock set by hand is left alone, so auto-caps cannot undo it.
        if (shiftMode != WordComposer.CAPS_MODE_OFF && shiftMode != WordComposer.CAPS_MODE_AUTO_SHIFTED) {
            return;
        }
        // Any nonzero value from the caller counts as a request for a capital.
        final int newMode = autoCapsMode != 0 ? WordComposer.CAPS_MODE_AUTO_SHIFTED
                : WordComposer.CAPS_MODE_OFF;
        // Pushes only on a real change, so repeated requests with the same answer do not redraw.
        if (newMode != shiftMode) {
            shiftMode = newMode;
            setKeyboard();
        }
    }

    /**
     * Every shift mode other than off, including locked and automatic, uses the same shifted
     * letters keyboard.
     */
    private int currentElement() {
        if (symbols) return Keyboard.ELEMENT_SYMBOLS;
        return shiftMode == WordComposer.CAPS_MODE_OFF ? Keyboard.ELEMENT_ALPHABET
                : Keyboard.ELEMENT_ALPHABET_SHIFTED;
    }

    private void setKeyboard() {
        // Skipped until both a layout set and a view exist.
        if (keyboardLayoutSet != null && keyboardView != null) {
            keyboardView.setKeyboard(keyboardLayoutSet.getKeyboard(currentElement()));
        }
    }
}
