/*
 * Exercises LatinIME end to end under Robolectric: an EditText's input connection is handed to the
 * service, and touch or hover events on its KeyboardView type into that editor. start wires the
 * editor in through the private doStartInput by reflection, creates the input view, finds the
 * keyboard view and calls onStartInputView. Tests that change settings, subtypes or accessibility
 * call start again so a fresh keyboard is built. tap finds a key by code, sends a down and an up
 * at the centre of its hit box, and then idles the input logic handler's looper and the main
 * looper so the edits land before any assertion.
 */
package com.qualeren.keyboard.inputmethod.latin

import android.app.Application
import android.content.Context
import android.view.accessibility.AccessibilityManager
import android.os.Binder
import android.os.IBinder
import android.os.Looper
import android.os.SystemClock
import android.text.InputType
import android.view.MotionEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.EditText
import android.widget.TextView
import com.qualeren.keyboard.inputmethod.keyboard.Key
import com.qualeren.keyboard.inputmethod.keyboard.KeyboardView
import com.qualeren.keyboard.inputmethod.latin.settings.Settings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.time.Duration

/** The keyboard service typing into an editor through its input view. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LatinIMETest {
    /**
     * Set by startInput before each test; editor and keys are replaced each time start runs.
     */
    private lateinit var ime: LatinIME
    private lateinit var editor: EditText
    private lateinit var keys: KeyboardView

    @Before
    fun startInput() {
        ime = Robolectric.buildService(LatinIME::class.java).create().get()
        start()
    }

    private fun start() {
        editor = EditText(ime)
        editor.inputType = InputType.TYPE_CLASS_TEXT
        val editorInfo = EditorInfo()
        val connection = editor.onCreateInputConnection(editorInfo)
        // doStartInput is reached by reflection with the connection and the EditorInfo that
        // onCreateInputConnection filled in, and false as its boolean argument.
        ReflectionHelpers.callInstanceMethod<Any>(ime, "doStartInput",
            ClassParameter.from(InputConnection::class.java, connection),
            ClassParameter.from(EditorInfo::class.java, editorInfo),
            ClassParameter.from(Boolean::class.javaPrimitiveType, false))
        // Looked up in the input view just created, so keys always refers to the keyboard from the
        // latest start.
        keys = ime.onCreateInputView().findViewById(com.calsara.wrc.keyboard.R.id.mocha_keyboard_view)!!
        ime.onStartInputView(editorInfo, false)
    }

    private fun tap(code: Int) {
        // first throws when the layout shown at that moment has no key with this code, for example
        // a digit while the letters are showing.
        val key = keys.keyboard.keys.first { it.code == code }
        val time = SystemClock.uptimeMillis()
        val x = key.hitBox.exactCenterX()
        val y = key.hitBox.exactCenterY()
        // Down and up share the same time and position, so the keyboard sees a tap with no
        // movement and no hold.
        keys.onTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        keys.onTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x, y, 0))
        idle()
    }

    /**
     * Each character's code is looked up as a key code, so the character must be on the layout
     * shown at the moment it is typed.
     */
    private fun type(text: String) = text.forEach { tap(it.code) }

    private fun idle() {
        // The handler's looper is idled before the main looper, so anything it posts to the main
        // thread runs in the second idle.
        shadowOf(ime.mInputLogic.mInputLogicHandler.handler.looper).idle()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun keysTypeShiftSwitchToSymbolsAndDelete() {
        // Traced: hi, space, a shifted Y, a switch to symbols, 1, a switch back, o, then delete.
        // That turns hi Y1o into hi Y1.
        type("hi")
        tap(Key.CODE_SPACE)
        tap(Key.CODE_SHIFT)
        type("Y")
        // first finds a key labelled y only if the layout is lower case again after one shifted
        // letter.
        assertEquals("y", keys.keyboard.keys.first { it.label == "y" }.label)
        tap(Key.CODE_SWITCH_ALPHA_SYMBOL)
        type("1")
        tap(Key.CODE_SWITCH_ALPHA_SYMBOL)
        type("o")
        tap(Key.CODE_DELETE)
        assertEquals("hi Y1", editor.text.toString())
    }

    @Test
    fun aDeletedLettersTouchPointGoesWithIt() {
        // hex with x deleted and l typed gives hel, so the composer must hold three pointers, not
        // four.
        type("hex")
        tap(Key.CODE_DELETE)
        type("l")
        val pointers = ime.mInputLogic.mWordComposer.mInputPointers
        assertEquals(3, pointers.pointerSize)
    }

    @Test
    fun suggestionsComeFromTheDictionariesAndPickingOneCommitsIt() {
        type("hel")
        // Each child of the strip is read as a TextView to collect the words shown.
        val strip = ime.mSuggestionStripView
        val shown = (0 until strip.childCount).map { (strip.getChildAt(it) as TextView).text.toString() }
        assertTrue(shown.toString(), "hello" in shown)
        strip.getChildAt(shown.indexOf("hello")).performClick()
        idle()
        // Picking a suggestion commits the word followed by a space.
        assertEquals("hello ", editor.text.toString())
    }

    @Test
    fun theKeysFollowTheSettings() {
        // commit writes synchronously, so the next start reads the numbers row and the extra-large
        // size; the height compared against is taken before that start.
        Settings.instance.prefs.edit().putBoolean("numbers_row", true)
            .putString("pref_keyboard_size", "xl").commit()
        val mediumHeight = keys.keyboard.height
        start()
        // With the numbers row on, the first key is the digit 1.
        assertEquals("1", keys.keyboard.keys.first().label)
        assertTrue(keys.keyboard.height > mediumHeight)
    }

    @Test
    fun theLanguageKeySwitchesTheSubtype() {
        val manager = RichInputMethodManager.getInstance()
        // Two enabled subtypes give the language key something to switch to; start rebuilds the
        // keyboard with them.
        manager.setEnabledSubtypes(manager.allSubtypes.take(2), false)
        start()
        tap(Key.CODE_LANGUAGE_SWITCH)
        assertEquals("fr_FR", manager.currentSubtype.subtype.locale)
        // After the switch, the rebuilt layout's first key is labelled a.
        assertEquals("a", keys.keyboard.keys.first().label)
    }

    @Test
    fun touchExplorationTypesTheKeyUnderTheLiftedFinger() {
        // Touch exploration is turned on before start, so the new input view is created with it
        // on. A hover enter and exit over q then types q.
        val accessibility = shadowOf(ime.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager)
        accessibility.setEnabled(true)
        accessibility.setTouchExplorationEnabled(true)
        start()
        val key = keys.keyboard.keys.first { it.label == "q" }
        val time = SystemClock.uptimeMillis()
        val x = key.hitBox.exactCenterX()
        val y = key.hitBox.exactCenterY()
        keys.dispatchHoverEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_HOVER_ENTER, x, y, 0))
        keys.dispatchHoverEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_HOVER_EXIT, x, y, 0))
        idle()
        assertEquals("q", editor.text.toString())
    }

    @Test
    fun holdingDeleteAfterSlidingOntoItFromALetterKeepsDeleting() {
        // The system shows the keyboard's window, so the keys' timers run.
        ReflectionHelpers.callInstanceMethod<Any>(ime.window, "setToken", ClassParameter.from(IBinder::class.java, Binder()))
        ime.showWindow(true)
        // keys is re-read from the window so the touches reach the view that is actually shown.
        keys = ime.window.findViewById(com.calsara.wrc.keyboard.R.id.mocha_keyboard_view)!!
        type("hello")
        val letter = keys.keyboard.keys.first { it.label == "a" }
        val delete = keys.keyboard.keys.first { it.code == Key.CODE_DELETE }
        val time = SystemClock.uptimeMillis()
        val x = delete.hitBox.exactCenterX()
        val y = delete.hitBox.exactCenterY()
        // The finger goes down on a letter and slides onto delete without lifting.
        keys.onTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, letter.hitBox.exactCenterX(), letter.hitBox.exactCenterY(), 0))
        keys.onTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, x, y, 0))
        // Held well past the long-press timeout, delete repeats.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        keys.onTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x, y, 0))
        idle()
        // Neither the letter pressed first nor any of hello remains.
        assertEquals("", editor.text.toString())
    }
}
