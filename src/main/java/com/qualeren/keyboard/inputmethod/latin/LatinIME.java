/*
 * Ties the Android input-method lifecycle to the keyboard. onCreate builds the settings,
 * dictionaries and input logic; onCreateInputView inflates the view and makes this service the
 * listener of the keys and the strip; each editor start reloads the settings and restarts the
 * input logic. Key codes either drive the keyboard switcher (shift, symbols, language) or go to
 * InputLogic, and suggestions reach the strip through showSuggestionStrip, which UIHandler also
 * runs on the main thread for other callers. Language changes and settings reloads both end in
 * resetDictionaries.
 */
package com.qualeren.keyboard.inputmethod.latin;

import android.content.Context;
import android.content.Intent;
import android.inputmethodservice.InputMethodService;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodSubtype;
import android.widget.FrameLayout;

import com.calsara.wrc.keyboard.R;
import com.qualeren.keyboard.inputmethod.accessibility.AccessibilityUtils;
import com.qualeren.keyboard.inputmethod.keyboard.Key;
import com.qualeren.keyboard.inputmethod.keyboard.KeyboardSwitcher;
import com.qualeren.keyboard.inputmethod.keyboard.KeyboardView;
import com.qualeren.keyboard.inputmethod.latin.inputlogic.InputLogic;
import com.qualeren.keyboard.inputmethod.latin.settings.Settings;
import com.qualeren.keyboard.inputmethod.latin.settings.SettingsActivity;
import com.qualeren.keyboard.inputmethod.latin.settings.SettingsValues;
import com.qualeren.keyboard.inputmethod.latin.suggestions.SuggestionStripView;

/**
 * The keyboard as an input method: its input view (a strip above, the keys, and a container for
 * panels over the keys), the keys handed to the input logic, suggestions from the dictionaries of
 * the current language, and the settings read for each editor.
 */
public class LatinIME extends InputMethodService
        implements KeyboardView.KeyboardActionListener, SuggestionStripView.Listener {
    public final Settings mSettings = Settings.instance;
    public final KeyboardSwitcher mKeyboardSwitcher = KeyboardSwitcher.getInstance();
    /**
     * Bound to the main looper when the service is constructed, before onCreate runs.
     */
    public final UIHandler mHandler = new UIHandler(this);
    public RichInputMethodManager mRichImm;
    public DictionaryFacilitator mDictionaryFacilitator;
    public InputLogic mInputLogic;
    protected View mInputView;
    protected KeyboardView mKeyboardView;
    protected SuggestionStripView mSuggestionStripView;
    protected FrameLayout mStripContainer;
    protected FrameLayout mPanelContainer;

    @Override
    public void onCreate() {
        super.onCreate();
        // Settings and the input-method manager are set up before loadSettings and
        // resetDictionaries, which read mSettings.values and mRichImm.
        Settings.init(this);
        RichInputMethodManager.init(this);
        mRichImm = RichInputMethodManager.getInstance();
        AudioAndHapticFeedbackManager.init(this);
        final AccessibilityUtils accessibility = AccessibilityUtils.INSTANCE;
        accessibility.context = this;
        accessibility.accessibilityManager =
                (AccessibilityManager) getSystemService(Context.ACCESSIBILITY_SERVICE);
        accessibility.audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // InputLogic is built before loadSettings because loadSettings sets the threshold on its
        // Suggest.
        mDictionaryFacilitator = new DictionaryFacilitatorImpl();
        mInputLogic = new InputLogic(this, mDictionaryFacilitator);
        loadSettings();
        resetDictionaries();
    }

    @Override
    public void onDestroy() {
        // Pending handler messages are dropped last, so no queued reload or suggestion runs on
        // this destroyed service afterwards.
        mInputLogic.onDestroy();
        mDictionaryFacilitator.closeAllDictionaries();
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public View onCreateInputView() {
        // Inflated without a parent; the service attaches the returned view itself.
        mInputView = getLayoutInflater().inflate(R.layout.mocha_input_view, null);
        mStripContainer = mInputView.findViewById(R.id.mocha_strip_container);
        mPanelContainer = mInputView.findViewById(R.id.mocha_panel_container);
        mKeyboardView = mInputView.findViewById(R.id.mocha_keyboard_view);
        // The keyboard view gets its listener before the switcher starts loading keyboards into
        // it.
        mKeyboardView.setKeyboardActionListener(this);
        mKeyboardSwitcher.setKeyboardView(mKeyboardView);
        setSuggestionStripView(mInputView.findViewById(R.id.mocha_suggestion_strip));
        return mInputView;
    }

    /** Shows the suggestions in this strip from now on. */
    public void setSuggestionStripView(final SuggestionStripView view) {
        mSuggestionStripView = view;
        if (view != null) view.setListener(this);
    }

    @Override
    public void onStartInput(final EditorInfo editorInfo, final boolean restarting) {
        super.onStartInput(editorInfo, restarting);
        // Settings depend on the editor, so they are read again for each new EditorInfo.
        loadSettings();
        mInputLogic.startInput(editorInfo);
    }

    @Override
    public void onStartInputView(final EditorInfo editorInfo, final boolean restarting) {
        super.onStartInputView(editorInfo, restarting);
        loadSettings();
        mInputLogic.startInput(editorInfo);
        // Loaded after startInput so the auto-caps state comes from the new editor.
        mKeyboardSwitcher.loadKeyboard(this, editorInfo, mRichImm.getCurrentSubtype(),
                mInputLogic.getCurrentAutoCapsState(mSettings.values));
        showSuggestionStrip(SuggestedWords.EMPTY);
    }

    @Override
    public void onFinishInputView(final boolean finishingInput) {
        mInputLogic.finishInput();
        // The words typed so far are written to the user history file when the keyboard hides.
        mDictionaryFacilitator.flushHistory(this);
        super.onFinishInputView(finishingInput);
    }

    @Override
    public void onFinishInput() {
        mInputLogic.finishInput();
        super.onFinishInput();
    }

    @Override
    public void onUpdateSelection(final int oldSelStart, final int oldSelEnd, final int newSelStart,
            final int newSelEnd, final int candidatesStart, final int candidatesEnd) {
        super.onUpdateSelection(oldSelStart, oldSelEnd, newSelStart, newSelEnd, candidatesStart,
                candidatesEnd);
        // The cursor left the word being composed (a tap elsewhere): that word stays as it is.
        if (mInputLogic.mWordComposer.isComposingWord()
                && (newSelStart != newSelEnd || newSelEnd != candidatesEnd)) {
            // With "hel" composed at 10 to 13, a cursor at 13 keeps the word; a cursor at 11, or a
            // selection from 13 to 15, drops it.
            clearInputState();
        }
    }

    /** Reads the settings again for the current editor. */
    public void loadSettings() {
        // Before any editor is bound the EditorInfo can be null, which InputAttributes treats as a
        // non-text field.
        mSettings.loadSettings(this, new InputAttributes(getCurrentInputEditorInfo(),
                isFullscreenMode(), getPackageName()));
        // Pushed on every load, so a changed threshold takes effect at the next editor start or
        // reload.
        mInputLogic.mSuggest.setAutoCorrectionThreshold(mSettings.values.autoCorrectionThreshold);
    }

    /** Sets up the dictionaries of the current language as the settings ask. */
    public void resetDictionaries() {
        final SettingsValues values = mSettings.values;
        // History learning follows usePersonalizedDicts; no readiness listener is passed.
        mDictionaryFacilitator.setupDictionaries(this, mRichImm.getCurrentLocale(),
                values.useContactsDict, values.usePersonalizedDicts, false, values.accountName,
                "", null);
    }

    /** Drops the word being composed (it stays in the editor as it is) and the suggestions. */
    public void clearInputState() {
        mInputLogic.finishInput();
        showSuggestionStrip(SuggestedWords.EMPTY);
    }

    public UIHandler getUiHandler() {
        return mHandler;
    }

    @Override
    public void onPressKey(final int code) {
        // Feedback comes on press, before the key's code is handled.
        AudioAndHapticFeedbackManager.getInstance().performHapticAndAudioFeedback(code, mKeyboardView);
    }

    @Override
    public void onCodeInput(final int code) {
        // Shift, symbol and language keys are handled here and never reach InputLogic; every other
        // code does.
        switch (code) {
            case Key.CODE_SHIFT:
                mKeyboardSwitcher.onToggleShift();
                break;
            case Key.CODE_SWITCH_ALPHA_SYMBOL:
                mKeyboardSwitcher.onToggleSymbols();
                break;
            case Key.CODE_LANGUAGE_SWITCH:
                switchToNextSubtype();
                break;
            default:
                mInputLogic.onCodeInput(mSettings.values, code, mKeyboardSwitcher);
                break;
        }
        // Runs after every code, shift included, so subclasses always see the current composed
        // word.
        onTypedTextChanged(mInputLogic.mWordComposer.getTypedWord());
    }

    /** Called after each input with the word being composed (empty between words). */
    protected void onTypedTextChanged(final CharSequence typedWord) {
    }

    @Override
    public void onLongPressKey(final Key key) {
        // Only the language key has a long-press action.
        if (key.code == Key.CODE_LANGUAGE_SWITCH) showLanguageSwitcher();
    }

    /** Commits text that is not one key, such as an emoji. */
    public void onTextInput(final CharSequence text) {
        mInputLogic.onTextInput(mSettings.values, text);
        // Committed text ends the word, so an empty word is reported.
        onTypedTextChanged("");
    }

    @Override
    public void pickSuggestionManually(final String word) {
        mInputLogic.onPickSuggestion(mSettings.values, word);
        onTypedTextChanged("");
    }

    public void showSuggestionStrip(final SuggestedWords suggestedWords) {
        // InputLogic keeps the list even when no strip view exists.
        mInputLogic.mSuggestedWords = suggestedWords;
        if (mSuggestionStripView != null) mSuggestionStripView.setSuggestions(suggestedWords);
    }

    /** The language key: the next enabled language. */
    public void switchToNextSubtype() {
        // The manager picks the next subtype, which is then handled like a subtype change from the
        // system.
        onCurrentInputMethodSubtypeChanged(mRichImm.switchToNextSubtype());
    }

    /** A long press on the language key; here it moves on to the next language as a tap does. */
    protected void showLanguageSwitcher() {
        switchToNextSubtype();
    }

    @Override
    public void onCurrentInputMethodSubtypeChanged(final InputMethodSubtype subtype) {
        // The subtype is stored first because loadKeyboard below reads it back from mRichImm.
        mRichImm.setCurrentSubtype(subtype);
        mInputLogic.finishInput();
        resetDictionaries();
        mKeyboardSwitcher.loadKeyboard(this, getCurrentInputEditorInfo(),
                mRichImm.getCurrentSubtype(), mInputLogic.getCurrentAutoCapsState(mSettings.values));
        showSuggestionStrip(SuggestedWords.EMPTY);
    }

    /** Opens the settings, at the given screen ("language_settings" for the languages). */
    public void openSettings(final String screen) {
        final Intent intent = new Intent(this, settingsActivityClass());
        intent.putExtra(SettingsActivity.EXTRA_SCREEN, screen);
        // NEW_TASK is needed to start an activity from a service; CLEAR_TOP reuses a settings
        // activity already in its task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Subclasses can override this to open another settings activity.
     */
    protected Class<?> settingsActivityClass() {
        return SettingsActivity.class;
    }

    /** Runs the keyboard's work that must happen on the main thread. */
    public static class UIHandler extends Handler {
        public static final int MSG_SHOW_SUGGESTIONS = 1;
        public static final int MSG_END_BATCH_INPUT = 6;
        public static final int MSG_SWITCH_SUBTYPE = 11;
        public static final int MSG_RELOAD = 12;

        private final LatinIME ime;

        public UIHandler(final LatinIME ime) {
            // Messages are handled on the main thread whichever thread posts them.
            super(Looper.getMainLooper());
            this.ime = ime;
        }

        public void postShowSuggestionStrip(final SuggestedWords suggestedWords) {
            obtainMessage(MSG_SHOW_SUGGESTIONS, suggestedWords).sendToTarget();
        }

        /**
         * Only the strip is updated; dismissGesturePreview is not used here.
         */
        public void showGesturePreviewAndSuggestionStrip(final SuggestedWords suggestedWords,
                final boolean dismissGesturePreview) {
            postShowSuggestionStrip(suggestedWords);
        }

        /** Reads the settings again after the given delay, and rebuilds the keys if asked. */
        public void postUpdate(final boolean reloadKeyboard, final int delayMillis) {
            // Coalesces: postUpdate(true, 500) followed by postUpdate(false, 500) within the delay
            // gives one reload, without rebuilding the keys.
            removeMessages(MSG_RELOAD);
            sendMessageDelayed(obtainMessage(MSG_RELOAD, reloadKeyboard ? 1 : 0, 0), delayMillis);
        }

        @Override
        public void handleMessage(final Message msg) {
            switch (msg.what) {
                case MSG_SHOW_SUGGESTIONS:
                    ime.showSuggestionStrip((SuggestedWords) msg.obj);
                    break;
                case MSG_END_BATCH_INPUT: {
                    final SuggestedWords words = (SuggestedWords) msg.obj;
                    // At the end of a batch the first suggestion, if any, is committed.
                    if (!words.isEmpty()) ime.pickSuggestionManually(words.getWord(0));
                    break;
                }
                case MSG_SWITCH_SUBTYPE:
                    ime.onCurrentInputMethodSubtypeChanged((InputMethodSubtype) msg.obj);
                    break;
                case MSG_RELOAD:
                    ime.loadSettings();
                    ime.resetDictionaries();
                    // arg1 is 1 only when postUpdate asked for the keys to be rebuilt.
                    if (msg.arg1 == 1) ime.mKeyboardSwitcher.reloadKeyboard();
                    break;
                default:
                    break;
            }
        }
    }
}
