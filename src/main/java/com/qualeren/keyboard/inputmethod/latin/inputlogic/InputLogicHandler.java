/*
 * Produces word suggestions on a dedicated HandlerThread. The main constructor starts the thread
 * and routes its messages to handleMessage, while NO_OP stubs out every public entry point for an
 * instance that has no thread. requestSuggestions posts a message that carries the input style, a
 * session number and a callback. handleMessage reads keyboard, settings and composer state through
 * LatinIME, queries the dictionary facilitator and reshapes the results for capitalization and
 * duplicates. It then decides auto-correction for typed input, or ordering for batch input, before
 * it passes a SuggestedWords to the callback. The suspended flag, guarded by lock, gates
 * requestSuggestionsInternal, which copies pointer data into the composer and flags batch mode
 * before it posts a request.
 */
package com.qualeren.keyboard.inputmethod.latin.inputlogic;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import com.qualeren.keyboard.inputmethod.keyboard.Keyboard;
import com.qualeren.keyboard.inputmethod.latin.Dictionary;
import com.qualeren.keyboard.inputmethod.latin.LastComposedWord;
import com.qualeren.keyboard.inputmethod.latin.LatinIME;
import com.qualeren.keyboard.inputmethod.latin.NgramContext;
import com.qualeren.keyboard.inputmethod.latin.Suggest;
import com.qualeren.keyboard.inputmethod.latin.SuggestedWords;
import com.qualeren.keyboard.inputmethod.latin.WordComposer;
import com.qualeren.keyboard.inputmethod.latin.common.InputPointers;
import com.qualeren.keyboard.inputmethod.latin.common.StringUtils;
import com.qualeren.keyboard.inputmethod.latin.settings.SettingsValues;
import com.qualeren.keyboard.inputmethod.latin.settings.SettingsValuesForSuggestion;
import com.qualeren.keyboard.inputmethod.latin.settings.SpacingAndPunctuations;
import com.qualeren.keyboard.inputmethod.latin.utils.BinaryDictionaryUtils;
import com.qualeren.keyboard.inputmethod.latin.utils.SuggestionResults;

import java.util.ArrayList;
import java.util.Locale;

public class InputLogicHandler implements Handler.Callback {
    /**
     * Built with the no-argument constructor, so handler, latinIme and inputLogic are null. Every
     * overridable entry point does nothing here. The final requestSuggestionsInternal still runs,
     * but it returns at once because pause() is a no-op and suspended stays false.
     */
    public static final InputLogicHandler NO_OP = new InputLogicHandler() {
        @Override public void requestSuggestions(final int fetchCapitalizedWords,
                final int sessionId, final Suggest.OnGetSuggestedWordsCallback callback) { }
        @Override public void resume() { }
        @Override public void pause() { }
        @Override public void suggestForPointers(final InputPointers inputPointers,
                final int sessionId) { }
        @Override
        public void cancelPending() { }
        @Override public boolean handleMessage(final Message msg) { return true; }
        @Override public void suggestForGesture(final InputPointers inputPointers,
                final int sessionId) { }
    };

    public final Handler handler;
    public final LatinIME latinIme;
    public final InputLogic inputLogic;
    /**
     * pause and resume write this field under lock, and requestSuggestionsInternal reads it under
     * lock. The gesture callback also clears it, on the handler thread.
     */
    public boolean suspended;
    public final Object lock = new Object();

    public InputLogicHandler() {
        handler = null;
        latinIme = null;
        inputLogic = null;
    }

    public InputLogicHandler(final LatinIME latinIme, final InputLogic inputLogic) {
        // Messages sent through handler run on this thread, so handleMessage and the callbacks it
        // calls run off the thread that posted them.
        final HandlerThread thread = new HandlerThread("InputLogicHandler");
        thread.start();
        handler = new Handler(thread.getLooper(), this);
        this.latinIme = latinIme;
        this.inputLogic = inputLogic;
    }

    /**
     * This is the only message code that handleMessage acts on; any other code is ignored but
     * still reported as handled.
     */
    private static final int MSG_GET_SUGGESTED_WORDS = 1;

    /**
     * Posts a suggestion request to the handler thread.
     *
     * @param callback to be called when suggestions are ready.
     */
    public void requestSuggestions(final int fetchCapitalizedWords, final int sessionId,
            final Suggest.OnGetSuggestedWordsCallback callback) {
        // arg1 carries the style and arg2 the session id; handleMessage reads them back as
        // inputStyle and sequenceNumber, and obj carries the callback.
        handler.obtainMessage(MSG_GET_SUGGESTED_WORDS,
                fetchCapitalizedWords, sessionId, callback).sendToTarget();
    }

    public void resume() {
        synchronized (lock) {
            suspended = false;
        }
    }

    public void pause() {
        synchronized (lock) {
            suspended = true;
        }
    }

    public void suggestForPointers(final InputPointers inputPointers, final int sessionId) {
        requestSuggestionsInternal(inputPointers, sessionId, false /* gesture */);
    }

    public void cancelPending() {
        // A null token removes every queued message and callback, including suggestion requests
        // that have not started; a request already running is not interrupted.
        handler.removeCallbacksAndMessages(null);
    }

    public final void requestSuggestionsInternal(
            final InputPointers inputPointers, final int sessionId, final boolean gesture) {
        synchronized (lock) {
            // The method goes on only while suspended is true. With the default false, or after
            // resume(), the pointers are dropped and no request is posted.
            if (!suspended) {
                return;
            }
            // Copy the pointers into the composer and switch it to batch mode.
            final WordComposer wordComposer = inputLogic.mWordComposer;
            final InputPointers batchPointers = wordComposer.mInputPointers;
            // The message carries no pointer data, so the composer's arrays are where the handler
            // thread finds the latest batch; each copy overwrites what the previous gesture left.
            batchPointers.mXCoordinates.copy(inputPointers.mXCoordinates);
            batchPointers.mYCoordinates.copy(inputPointers.mYCoordinates);
            batchPointers.mPointerIds.copy(inputPointers.mPointerIds);
            batchPointers.mTimes.copy(inputPointers.mTimes);
            // Batch mode sends handleMessage down the gesture branch instead of the typing branch.
            wordComposer.mIsBatchMode = true;
            // Gestures post style 3 and pointer updates post style 2; the value travels as arg1
            // and reaches getSuggestions as inputStyle.
            final int fetchCapitalizedWords = gesture ? 3 : 2;
            requestSuggestions(fetchCapitalizedWords, sessionId, new Suggest.OnGetSuggestedWordsCallback() {
                @Override
                public void onGetSuggestedWords(final SuggestedWords results) {
                    SuggestedWords suggestedWords = results;
                    // An empty result shows the suggestions already held by inputLogic, so the
                    // strip is not blanked.
                    if (results.isEmpty()) {
                        suggestedWords = inputLogic.mSuggestedWords;
                    }
                    latinIme.mHandler.showGesturePreviewAndSuggestionStrip(suggestedWords, gesture);
                    // Only a gesture ends the batch here. It clears suspended, so later pointer
                    // updates are dropped until pause() sets it again, and it posts message 6 with
                    // the final words to LatinIME's handler.
                    if (gesture) {
                        suspended = false;
                        latinIme.mHandler.obtainMessage(6, suggestedWords).sendToTarget();
                    }
                }
            });
        }
    }

    public void suggestForGesture(final InputPointers inputPointers, final int sessionId) {
        requestSuggestionsInternal(inputPointers, sessionId, true /* gesture */);
    }

    @Override
    public boolean handleMessage(final Message msg) {
        if(msg.what == MSG_GET_SUGGESTED_WORDS) {
            int inputStyle = msg.arg1;
            final int sequenceNumber = msg.arg2;
            final Suggest.OnGetSuggestedWordsCallback callback = (Suggest.OnGetSuggestedWordsCallback) msg.obj;
            // With no keyboard there is nothing to query against, so the callback gets
            // SuggestedWords.EMPTY and keeps the same contract.
            final Keyboard keyboard = latinIme.mKeyboardSwitcher.getKeyboard();
            if (keyboard == null) {
                callback.onGetSuggestedWords(SuggestedWords.EMPTY);
            } else {
                final InputLogic logic = latinIme.mInputLogic;
                final SettingsValues settingsValues = latinIme.mSettings.values;
                final int shiftMode = latinIme.mKeyboardSwitcher.getKeyboardShiftMode();
                final WordComposer composer = logic.mWordComposer;
                final int capsMode = logic.getActualCapsMode(settingsValues, shiftMode);
                // The caps mode is captured only before a word starts, so it stays fixed while the
                // letters are typed.
                if (!composer.isComposingWord()) {
                    composer.mCapitalizedMode = capsMode;
                }
                final Suggest suggest = logic.mSuggest;
                final SpacingAndPunctuations spacingAndPunctuations = settingsValues.spacingAndPunctuations;
                // While a word is being composed it sits just before the cursor, so the context is
                // read from the second previous word instead of the first.
                final int nthPreviousWord = composer.isComposingWord() ? 2 : 1;
                final NgramContext ngramContext;
                // Text without spaces cannot be split into words, so such languages use the last
                // committed word as context, or the beginning of a sentence when none has been
                // committed.
                if (spacingAndPunctuations.mCurrentLanguageHasSpaces) {
                    ngramContext = logic.mConnection.getNgramContextFromNthPreviousWord(
                            spacingAndPunctuations, nthPreviousWord);
                } else if (LastComposedWord.NOT_A_COMPOSED_WORD == logic.mLastComposedWord) {
                    ngramContext = NgramContext.BEGINNING_OF_SENTENCE;
                } else {
                    final NgramContext.WordInfo[] wordInfos = new NgramContext.WordInfo[1];
                    final String committedWord = logic.mLastComposedWord.mCommittedWord.toString();
                    wordInfos[0] = new NgramContext.WordInfo(committedWord);
                    ngramContext = new NgramContext(3, wordInfos);
                }
                // Only the offensive-word blocking setting goes to the dictionary query;
                // auto-correction is decided after the query returns.
                final SettingsValuesForSuggestion settingsValuesForSuggestion =
                        new SettingsValuesForSuggestion(settingsValues.blockOffensive);
                final boolean isCorrectionEnabled = settingsValues.autoCorrectionEnabled;
                if (!composer.mIsBatchMode) {
                    // Suggestions while typing.
                    final String typedWord = composer.getTypedWord();
                    // Trailing apostrophes are left out of matching but passed on to the
                    // transform. For example, typed "dogs''" gives a count of 2 and a
                    // consideredWord of "dogs".
                    final int trailingSingleQuotesCount = StringUtils.getTrailingSingleQuotesCount(typedWord);
                    final String consideredWord = trailingSingleQuotesCount > 0
                            ? typedWord.substring(0, typedWord.length() - trailingSingleQuotesCount) : typedWord;
                    final SuggestionResults results = suggest.mDictionaryFacilitator.getSuggestions(
                            composer.getComposedDataSnapshot(), ngramContext, keyboard,
                            settingsValuesForSuggestion, 0, inputStyle);
                    final Locale locale = suggest.mDictionaryFacilitator.getLocale();
                    // All-caps typing yields all-caps suggestions, except for a word resumed from
                    // existing text.
                    final boolean shouldMakeSuggestionsAllUpperCase =
                            composer.isAllUpperCase() && !composer.mIsResumed;
                    final boolean isOnlyFirstCharCapitalized;
                    if (composer.isComposingWord()) {
                        isOnlyFirstCharCapitalized = composer.mIsOnlyFirstCharCapitalized;
                    } else {
                        // Outside a word, any nonzero captured caps mode counts as capitalizing
                        // only the first letter.
                        isOnlyFirstCharCapitalized = composer.mCapitalizedMode != 0;
                    }
                    final ArrayList<SuggestedWords.SuggestedWordInfo> suggestions = new ArrayList<>(results);
                    final int suggestionsCount = suggestions.size();
                    // Each entry is rewritten using its source dictionary's locale, or the
                    // facilitator's locale when that dictionary has none. The loop is skipped when
                    // no case change or quote count applies.
                    if (isOnlyFirstCharCapitalized || shouldMakeSuggestionsAllUpperCase
                            || trailingSingleQuotesCount != 0) {
                        for (int index = 0; index < suggestionsCount; index++) {
                            final SuggestedWords.SuggestedWordInfo wordInfo = suggestions.get(index);
                            Locale wordLocale = wordInfo.mSourceDict.mLocale;
                            if (wordLocale == null) {
                                wordLocale = locale;
                            }
                            suggestions.set(index, Suggest.getTransformedSuggestedWordInfo(wordInfo, wordLocale,
                                    shouldMakeSuggestionsAllUpperCase, isOnlyFirstCharCapitalized,
                                    trailingSingleQuotesCount));
                        }
                    }
                    Dictionary sourceDictionaryOfTypedWord = null;
                    // This search runs on the transformed list before duplicates are removed. A
                    // null result means no dictionary returned the typed word exactly, which
                    // matters for auto-correction below.
                    for (final SuggestedWords.SuggestedWordInfo wordInfo : suggestions) {
                        if (typedWord.equals(wordInfo.mWord)) {
                            sourceDictionaryOfTypedWord = wordInfo.mSourceDict;
                            break;
                        }
                    }
                    // Only the comparisons below use this index: 0 lets the score test run even
                    // for a confident first result, and any value above -1 marks the typed word as
                    // valid.
                    final int firstOccurrenceOfTypedWord =
                            SuggestedWords.SuggestedWordInfo.removeDups(typedWord, suggestions);
                    // The first entry counts as the whitelisted word only when it is of kind 3,
                    // and a whitelisted word always allows correction.
                    final SuggestedWords.SuggestedWordInfo whitelistedWordInfo =
                            (!suggestions.isEmpty() && suggestions.get(0).isKindOf(3)) ? suggestions.get(0) : null;
                    final String whitelistedWord = whitelistedWordInfo != null ? whitelistedWordInfo.mWord : null;
                    final boolean isPrediction = !composer.isComposingWord();
                    // Apart from that case, correction needs a considered word of two or more
                    // characters that no dictionary returned as is. For example, "teh" with no
                    // exact match allows it, while "a" never does.
                    final boolean allowsToBeAutoCorrected = whitelistedWord != null
                            || (consideredWord.length() > 1 && sourceDictionaryOfTypedWord == null);
                    final boolean hasAutoCorrection;
                    // A digit, two or more capitals, or a resumed word turns auto-correction off
                    // even when the dictionary has a strong match.
                    if (isCorrectionEnabled && allowsToBeAutoCorrected && !isPrediction && !results.isEmpty()
                            && !(composer.mDigitsCount > 0) && !(composer.mCapsCount > 1)
                            && !composer.mIsResumed
                            && suggest.mDictionaryFacilitator.isMainDictionaryReady()
                            && !results.first().isKindOf(7)) {
                        final SuggestedWords.SuggestedWordInfo firstSuggestion = results.first();
                        // When the first result exceeds the confidence threshold and the typed
                        // word is not at index 0, or is absent, correction is set without the
                        // score test; otherwise the score test decides.
                        if (!results.mFirstSuggestionExceedsConfidenceThreshold || firstOccurrenceOfTypedWord == 0) {
                            final float autoCorrectionThreshold = suggest.mAutoCorrectionThreshold;
                            final boolean passesThreshold;
                            if (firstSuggestion != null) {
                                if (!firstSuggestion.isKindOf(3)) {
                                    // A first result that is not of kind 3 and lacks flag bit
                                    // 0x10000000 never passes.
                                    if ((firstSuggestion.mKindAndFlags & 0x10000000) == 0) {
                                        passesThreshold = false;
                                    } else {
                                        // For example, with a threshold of 0.5, a normalized score
                                        // of 0.6 passes and 0.3 does not.
                                        passesThreshold = BinaryDictionaryUtils.calcNormalizedScore(consideredWord,
                                                firstSuggestion.mWord, firstSuggestion.mScore) >= autoCorrectionThreshold;
                                    }
                                } else {
                                    passesThreshold = true;
                                }
                            } else {
                                passesThreshold = false;
                            }
                            if (!passesThreshold) {
                                hasAutoCorrection = false;
                            } else {
                                final Locale dictionaryLocale = firstSuggestion.mSourceDict.mLocale;
                                if (dictionaryLocale != null) {
                                    // Multi-word corrections longer than the language's limit are not applied.
                                    final Integer maximumLength = Suggest.sLanguageToMaximumAutoCorrectionWithSpaceLength
                                            .get(dictionaryLocale.getLanguage());
                                    hasAutoCorrection = !(maximumLength != null
                                            && firstSuggestion.mWord.length() > maximumLength.intValue()
                                            && -1 != firstSuggestion.mWord.indexOf(' '));
                                } else {
                                    hasAutoCorrection = true;
                                }
                            }
                        } else {
                            hasAutoCorrection = true;
                        }
                    } else {
                        hasAutoCorrection = false;
                    }
                    // The typed word is given the maximum score and tagged with the dictionary
                    // that returned it, or with DICTIONARY_USER_TYPED. It is put at index 0 only
                    // when it is not empty.
                    final Dictionary typedWordSourceDictionary = sourceDictionaryOfTypedWord == null
                            ? Dictionary.DICTIONARY_USER_TYPED : sourceDictionaryOfTypedWord;
                    final SuggestedWords.SuggestedWordInfo typedWordInfo = new SuggestedWords.SuggestedWordInfo(
                            typedWord, "", Integer.MAX_VALUE, 0, typedWordSourceDictionary, -1, -1);
                    if (!TextUtils.isEmpty(typedWord)) {
                        suggestions.add(0, typedWordInfo);
                    }
                    if (isPrediction) {
                        // A prediction replaces the requested style with 7 at the start of a
                        // sentence, or 6 otherwise.
                        inputStyle = results.mIsBeginningOfSentence ? 7 : 6;
                    }
                    // The typed word is valid when any suggestion matched it, or when it was being
                    // typed but could not be corrected because it was too short or a dictionary
                    // already knew it.
                    final boolean typedWordValid = firstOccurrenceOfTypedWord > -1
                            || (!isPrediction && !allowsToBeAutoCorrected);
                    callback.onGetSuggestedWords(new SuggestedWords(suggestions, null, typedWordInfo,
                            typedWordValid, hasAutoCorrection, false, inputStyle, sequenceNumber));
                    return true;
                }
                // Suggestions for batch (gesture) input.
                final SuggestionResults results = suggest.mDictionaryFacilitator.getSuggestions(
                        composer.getComposedDataSnapshot(), ngramContext, keyboard,
                        settingsValuesForSuggestion, 0, inputStyle);
                final Locale locale = suggest.mDictionaryFacilitator.getLocale();
                final ArrayList<SuggestedWords.SuggestedWordInfo> suggestions = new ArrayList<>(results);
                final int suggestionsCount = suggestions.size();
                final int capitalizedMode = composer.mCapitalizedMode;
                // Only caps modes 5 and 1 count here, unlike the typing branch, which accepts any
                // nonzero mode.
                final boolean isFirstCharCapitalized = capitalizedMode == 5 || capitalizedMode == 1;
                final boolean isAllUpperCase = composer.isAllUpperCase();
                if (isFirstCharCapitalized || isAllUpperCase) {
                    for (int index = 0; index < suggestionsCount; index++) {
                        final SuggestedWords.SuggestedWordInfo wordInfo = suggestions.get(index);
                        Locale wordLocale = wordInfo.mSourceDict.mLocale;
                        if (wordLocale == null) {
                            wordLocale = locale;
                        }
                        suggestions.set(index, Suggest.getTransformedSuggestedWordInfo(wordInfo, wordLocale,
                                isAllUpperCase, isFirstCharCapitalized, 0));
                    }
                }
                // A previously rejected suggestion is moved to second place.
                if (suggestions.size() > 1
                        && TextUtils.equals(suggestions.get(0).mWord, composer.mRejectedBatchModeSuggestion)) {
                    // For example, [cat, car, cab] with cat rejected becomes [car, cat, cab].
                    suggestions.add(1, suggestions.remove(0));
                }
                // Passing null means no typed word is treated differently when duplicates are
                // removed.
                SuggestedWords.SuggestedWordInfo.removeDups(null, suggestions);
                // The loop runs backward so that removals do not shift indices it has yet to
                // visit, and each entry scored below -2000000000 is dropped.
                for (int index = suggestions.size() - 1; index >= 0; index--) {
                    if (suggestions.get(index).mScore < -2000000000) {
                        suggestions.remove(index);
                    }
                }
                // If filtering emptied the list, the typed-word info passed on is null.
                final SuggestedWords.SuggestedWordInfo firstSuggestion =
                        !suggestions.isEmpty() ? suggestions.get(0) : null;
                callback.onGetSuggestedWords(new SuggestedWords(suggestions, null, firstSuggestion,
                        true, false, false, inputStyle, sequenceNumber));
            }
        }
        // Every message is reported as handled, whatever its code.
        return true;
    }
}
