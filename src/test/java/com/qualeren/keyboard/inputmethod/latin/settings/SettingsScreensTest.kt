/*
 * Opens SettingsActivity and the keyboard's own settings panel under Robolectric, taps rows by
 * their visible label, and checks that Settings and RichInputMethodManager reflect the choices.
 * View.tap finds a shown TextView with the exact text, walks up its parents to the first clickable
 * view, clicks it and idles. idle advances the main looper three times by 100 ms so posted screen
 * and list work can settle. The first test moves through several subscreens and presses back
 * between them, so each row is reached from the root list.
 */
package com.qualeren.keyboard.inputmethod.latin.settings

import android.content.Intent
import android.os.Looper
import android.text.InputType
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.calsara.wrc.keyboard.R
import com.qualeren.keyboard.inputmethod.keyboard.KeyboardView
import com.qualeren.keyboard.inputmethod.latin.InputAttributes
import com.qualeren.keyboard.inputmethod.latin.RichInputMethodManager
import app.ui.actions.ClickListener
import java.time.Duration
import keyboardsettings.SettingsItemFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.SystemSettings
import start.shownViews
import start.startKeyboard

/** The keyboard's settings screens, opened and tapped as a user does, change what the keyboard reads. */
// A tall screen, so that each list shows all its rows.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class SettingsScreensTest {
    private fun idle() = repeat(3) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }

    /** Taps the row that shows [text]: the nearest clickable view from its label. */
    private fun View.tap(text: String) {
        // Matches the exact text only. The error lists every shown label, so a failure shows what
        // was on screen instead.
        val label = shownViews().firstOrNull { it is TextView && it.text.toString() == text }
            ?: error("no $text in " + shownViews().filterIsInstance<TextView>().map { it.text }.toList())
        // The walk ends when a parent is not a View, so first throws if neither the label nor any
        // View ancestor is clickable.
        generateSequence(label) { it.parent as? View }.first { it.isClickable }.performClick()
        idle()
    }

    /**
     * setup takes the activity through create, start and resume; idle then lets its first screen
     * finish.
     */
    private fun settings() = Robolectric.buildActivity(SettingsActivity::class.java).setup().also { idle() }

    @Test
    fun theRootScreensPreferencesAndPickersChangeWhatTheKeyboardReadsAndTheThemeScreenOpens() {
        SystemSettings.enableKeyboard()
        val activity = settings().get()
        val root = activity.window.decorView
        val editor = EditorInfo().apply { inputType = InputType.TYPE_CLASS_TEXT }
        Settings.instance.loadSettings(activity, InputAttributes(editor, false, activity.packageName))
        // first throws if the root screen has no Select language row, failing the test before any
        // tap.
        root.shownViews().first { it is TextView && it.text == "Select language" }

        root.tap("Preferences")
        // Auto-capitalization starts on here, so one tap turns it off.
        root.tap("Auto-capitalization")
        assertFalse(Settings.instance.current.autoCap)
        activity.onBackPressedDispatcher.onBackPressed()
        idle()

        root.tap("Keyboard size")
        root.tap("Extra large")
        // The stored scale must equal the xl fraction resource read with a base of 1, which is the
        // fraction's plain value.
        assertEquals(activity.resources.getFraction(R.fraction.mocha_config_keyboard_size_xl, 1, 1), Settings.instance.current.keyboardScale)
        activity.onBackPressedDispatcher.onBackPressed()
        idle()

        // The theme screen is injected in this activity and lists the built-in theme, loaded off the main thread.
        root.tap("Theme")
        // Polls up to 50 times, each time with a 50 ms real sleep and an idle, for a view with id
        // image. any stops at the first hit.
        assertTrue((1..50).any { Thread.sleep(50); idle(); root.shownViews().any { it.id == R.id.image } })
        activity.onBackPressedDispatcher.onBackPressed()
        idle()

        root.tap("Advanced")
        root.tap("Key long press delay")
        root.tap("500 ms")
        // The timeout is read back from the preferences themselves, not from
        // Settings.instance.current.
        assertEquals(500, Settings.readKeyLongpressTimeout(Settings.instance.prefs, activity.resources))
    }

    @Test
    fun theLanguagesScreenEnablesALanguageForTheKeyboard() {
        // EXTRA_SCREEN opens the activity straight on the languages screen.
        val intent = Intent(RuntimeEnvironment.getApplication(), SettingsActivity::class.java)
            .putExtra(SettingsActivity.EXTRA_SCREEN, SettingsActivity.SCREEN_LANGUAGES)
        val controller = Robolectric.buildActivity(SettingsActivity::class.java, intent).setup()
        idle()
        val root = controller.get().window.decorView
        // The first tap leaves system mode, which the later isSystemMode check expects, and French
        // is then switched on.
        root.tap("Use system language")
        root.tap("Français (France)")
        // Turning the system language on and off again redraws every language row.
        root.tap("Use system language")
        root.tap("Use system language")
        val label = root.shownViews().first { it is TextView && it.text.toString() == "Français (France)" }
        // The switch is found through the label's parent row, and it must still be checked after
        // the redraw.
        assertTrue((label.parent as View).requireViewById<SwitchCompat>(R.id.switchItem).isChecked)
        // The manager is read after the activity is paused and stopped, so the check covers the
        // stored state and not only the switch on screen.
        controller.pause().stop()

        val manager = RichInputMethodManager.getInstance()
        assertFalse(manager.isSystemMode)
        // en_US stays enabled and fr_FR is added after it.
        assertEquals(listOf("en_US", "fr_FR"), manager.enabledSubtypes.map { it.locale })
    }

    @Test
    fun theKeyboardsSettingsPanelTurnsOnTheNumbersRow() {
        val view = startKeyboard()
        idle()
        // Measures the view at an exact 480 px width and a height of at most 2000 px, then lays it
        // out at that size. It is run after each panel change so the newly shown rows have
        // positions before they are tapped.
        fun layout() = view.run {
            measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
            layout(0, 0, measuredWidth, measuredHeight)
        }

        // The settings button is the shown view whose click listener is a ClickListener targeting
        // a SettingsButton.
        view.shownViews().first { (shadowOf(it).onClickListener as? ClickListener)?.target is SettingsItemFactory.SettingsButton }.performClick()
        idle()
        layout()
        view.tap("Preferences")
        layout()
        view.tap("Number row")

        assertTrue(Settings.instance.current.numbersRow)
        // The keyboard view in the panel is rebuilt with 1 as its first key.
        assertEquals("1", view.findViewById<KeyboardView>(R.id.mocha_keyboard_view)!!.keyboard.keys.first().label)
    }
}
