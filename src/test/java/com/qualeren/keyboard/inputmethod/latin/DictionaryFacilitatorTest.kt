/*
 * Checks that DictionaryFacilitatorImpl suggests words for a typed prefix, and that words added to
 * the user history survive into a newly set up facilitator. facilitator() builds a fresh instance
 * for US English. suggest runs getSuggestions for a typed string at the start of a sentence and
 * keeps only the words. The history tests add a word, flush the history and wait for dictionary
 * loading before building another facilitator, so a later read sees what was saved. Each test
 * calls RichInputMethodManager.init before any facilitator is built.
 */
package com.qualeren.keyboard.inputmethod.latin

import android.app.Application
import android.provider.UserDictionary
import org.robolectric.RuntimeEnvironment
import com.qualeren.keyboard.inputmethod.keyboard.Keyboard
import com.qualeren.keyboard.inputmethod.latin.common.ComposedData
import com.qualeren.keyboard.inputmethod.latin.common.InputPointers
import com.qualeren.keyboard.inputmethod.latin.settings.SettingsValuesForSuggestion
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Locale
import java.util.concurrent.TimeUnit

/** Suggestions from the facilitator's dictionaries, and the user history kept across sessions. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DictionaryFacilitatorTest {
    private val context: Application = RuntimeEnvironment.getApplication()

    private fun facilitator() = DictionaryFacilitatorImpl().apply {
        setupDictionaries(context, Locale.US, false, true, false, null, "", null)
    }

    /**
     * The Keyboard has no keys and a 100 by 100 size, and the composed data has no pointers, so
     * the suggestions depend only on the typed text and the dictionaries.
     */
    private fun suggest(facilitator: DictionaryFacilitator, typed: String) =
        facilitator.getSuggestions(ComposedData(InputPointers(), false, typed), NgramContext.BEGINNING_OF_SENTENCE,
            Keyboard(Keyboard.ELEMENT_ALPHABET, Locale.US, emptyList(), 100, 100),
            SettingsValuesForSuggestion(false), 0, SuggestedWords.INPUT_STYLE_TYPING).map { it.mWord }

    @Test
    fun typedWordsAreSuggestedFromTheMainAndTheHistoryDictionaries() {
        RichInputMethodManager.init(context)
        val first = facilitator()
        assertTrue("hello" in suggest(first, "hel"))
        // Adding a word only goes into history; the flush and the wait of up to 5 seconds come
        // before the next facilitator reads it.
        first.addWordsToHistory("zebra", false, NgramContext.BEGINNING_OF_SENTENCE, 0, false)
        first.flushHistory(context)
        first.waitForLoadingDictionariesForTesting(5, TimeUnit.SECONDS)
        // A new facilitator is built, so zebra has to come from the saved history rather than from
        // the first instance.
        assertTrue("zebra" in suggest(facilitator(), "zeb"))
    }

    @Test
    fun settingUpAgainClosesTheDictionariesOfEveryEnabledLanguage() {
        RichInputMethodManager.init(context)
        val manager = RichInputMethodManager.getInstance()
        // Enabling two subtypes makes setup open dictionaries for more than one language.
        manager.setEnabledSubtypes(manager.allSubtypes.take(2), false)
        val facilitator = facilitator()
        // The number of content observers on the user dictionary words URI is the measure used
        // here. Setting up again must leave the count unchanged, which fails if earlier observers
        // stay registered while new ones are added.
        val observers = { shadowOf(context.contentResolver).getContentObservers(UserDictionary.Words.CONTENT_URI).size }
        val opened = observers()
        facilitator.setupDictionaries(context, Locale.US, false, true, false, null, "", null)
        assertEquals(opened, observers())
    }

    @Test
    fun flushingTheHistoryOfASessionWithoutTypingKeepsTheSavedWords() {
        RichInputMethodManager.init(context)
        val first = facilitator()
        first.addWordsToHistory("zebra", false, NgramContext.BEGINNING_OF_SENTENCE, 0, false)
        first.flushHistory(context)
        first.waitForLoadingDictionariesForTesting(5, TimeUnit.SECONDS)
        // The keyboard is shown and hidden again without typing: the history is only flushed.
        val second = facilitator()
        // A second session that only flushes must leave zebra in the saved history; a third
        // facilitator checks that it is still there.
        second.flushHistory(context)
        second.waitForLoadingDictionariesForTesting(5, TimeUnit.SECONDS)
        val suggested = suggest(facilitator(), "zeb")
        // The message shows the full suggestion list when zebra is missing.
        assertTrue(suggested.toString(), "zebra" in suggested)
    }
}
