/*
 * Checks the GIF, sticker and emoji panels that toolbar buttons open over the keys: their search
 * fields, the refresh after a sync, sticker sharing, finding emoji by word, and recent emoji. A
 * class rule supplies start data for the whole class. Each test binds a new service to another
 * app's EditText through the private doStartInput and then waits. The helpers find views by
 * walking the view tree, skipping GONE subtrees. settle advances time by running started services,
 * advancing the main looper, and laying the view out at 320 px. Taps are sent as real touch
 * events, and clicks that views post are run explicitly.
 */
package com.qualeren.keyboard.framework

import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.text.InputType
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.EditText
import android.widget.TextView
import app.events.PluginsConfigHolder
import app.keyboard.ui.ImeHolder
import app.vibes3.VibesGifPanel
import com.calsara.wrc.keyboard.R
import com.qualeren.keyboard.framework.toolbar.internal.ButtonView
import com.qualeren.keyboard.inputmethod.keyboard.KeyboardView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import start.StartData
import start.runStartedServices
import start.SystemSettings

// The vibes panels open from the keyboard's toolbar over the keys, under the manifest's Application.
@RunWith(RobolectricTestRunner::class)
class VibesPanelsTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val startData = StartData()
    }

    /**
     * Set by startKeyboard and read by every helper, so startKeyboard must run first in each test.
     */
    private lateinit var view: View
    private lateinit var field: EditText

    /**
     * Yields each view before its children, depth first; a GONE view and everything under it are
     * left out, while INVISIBLE views stay in.
     */
    private fun View.descendants(): Sequence<View> = if (visibility == View.GONE) emptySequence() else
        sequenceOf(this) + ((this as? ViewGroup)?.let { group -> (0 until group.childCount).asSequence().flatMap { group.getChildAt(it).descendants() } } ?: emptySequence())

    /** The keyboard shown for another app's text field, once the sync has run. */
    private fun startKeyboard() {
        SystemSettings.connectToInternet()
        val ime = Robolectric.buildService(MochaIME::class.java).create().get()
        view = ime.onCreateInputView()
        ime.setInputView(view)
        // Another app's text field, bound as the system binds it.
        val editor = EditorInfo()
        field = EditText(ime).apply { inputType = InputType.TYPE_CLASS_TEXT }
        val connection = field.onCreateInputConnection(editor)
        editor.packageName = "com.example.editor"
        ReflectionHelpers.callInstanceMethod<Any>(ime, "doStartInput", ClassParameter.from(InputConnection::class.java, connection),
            ClassParameter.from(EditorInfo::class.java, editor), ClassParameter.from(Boolean::class.javaPrimitiveType, false))
        ime.onStartInputView(editor, false)
        ime.onWindowShown()
        // About four seconds of settling, twenty rounds, give the startup work and the toolbar
        // time to appear.
        settle(4)
    }

    /** Taps the toolbar button at [index] (0 the logo). */
    private fun tapButton(index: Int) {
        // The button list is read again on each call, so indices follow the toolbar as it stands
        // now.
        view.findViewById<View>(R.id.mocha_toolbar)!!.descendants().filterIsInstance<ButtonView>().toList()[index]
            .also { assertTrue("the button takes taps", it.isClickable) }.performClick()
        settle()
    }

    /** Taps the toolbar button at [index] and gives the hint of the search field that the panel shows. */
    private fun openPanel(index: Int): String = tapButton(index).let { search().hint.toString() }

    /**
     * single fails if the panel shows no EditText or more than one.
     */
    private fun search() = view.findViewById<View>(R.id.mocha_panel_container)!!.descendants().filterIsInstance<EditText>().single()

    /** Lets about [seconds] pass on the main looper, with the services that the app starts run as Android runs them, and lays the keyboard out. */
    private fun settle(seconds: Int = 1) = repeat(seconds * 5) {
        runStartedServices()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(100)
        // Measuring and laying out after every round keeps newly added views sized, so touch
        // targets have real bounds.
        view.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.AT_MOST))
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }

    /** A finger's down and up on [target]; a click that it posts runs as in the keyboard's shown window. */
    private fun touch(target: View) {
        // The target's drawing rect is moved into the root's coordinates, so both events aim at
        // the target's centre as seen from the root.
        val at = Rect().also { target.getDrawingRect(it); (view as ViewGroup).offsetDescendantRectToMyCoords(target, it) }
        val time = SystemClock.uptimeMillis()
        // Both events share one timestamp and go through the root's dispatch, so they are routed
        // as a real tap would be.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, at.exactCenterX(), at.exactCenterY(), 0))
        // A view without a window keeps posted actions in its run queue; running them on a
        // main-looper handler lets a click posted on ACTION_UP actually happen.
        ReflectionHelpers.callInstanceMethod<Any>(ReflectionHelpers.callInstanceMethod<Any>(target, "getRunQueue"), "executeActions",
            ClassParameter.from(android.os.Handler::class.java, android.os.Handler(Looper.getMainLooper())))
        settle()
    }

    /** Presses the keys of [word] on the keyboard's keys. */
    private fun type(word: String) = word.forEach { letter ->
        val keys = view.findViewById<KeyboardView>(R.id.mocha_keyboard_view)!!
        // Keys are matched by label, so each letter must be a key label on the page now shown, or
        // first throws.
        val key = keys.keyboard.keys.first { it.label == letter.toString() }
        val time = SystemClock.uptimeMillis()
        // The events go straight to the keyboard view's onTouchEvent, at the centre of the key's
        // hit box.
        keys.onTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, key.hitBox.exactCenterX(), key.hitBox.exactCenterY(), 0))
        keys.onTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, key.hitBox.exactCenterX(), key.hitBox.exactCenterY(), 0))
        settle()
    }

    /**
     * Views under the panel container with this id, leaving out GONE subtrees.
     */
    private fun shown(id: Int) = view.findViewById<View>(R.id.mocha_panel_container)!!.descendants().filter { it.id == id }.toList()

    /**
     * The texts of the TextViews under the vibes view, in tree order.
     */
    private fun shownEmoji() = view.findViewById<View>(R.id.vibes)!!.descendants().filterIsInstance<TextView>().map { it.text.toString() }.toList()

    @Test
    fun theGifsButtonOpensTheGifSearchPanel() {
        startKeyboard()
        // Index 3 is the GIFs button, and its panel's search hint names the panel.
        assertEquals("Search GIFs", openPanel(3))
    }

    @Test
    fun aSyncWhileTheKeyboardIsShownReachesTheGifPanel() {
        startKeyboard()
        // The service's private config field is read by reflection to reach the GIF panel that the
        // factory built.
        val config = ReflectionHelpers.getField<PluginsConfigHolder.Config>(ImeHolder.ime!!, "config")
        val panel = config.buttons.filterIsInstance<VibesGifPanel>().single()
        // The sync runs in the background.
        repeat(20) { if (!panel.needsRefresh) settle() }
        assertTrue(panel.needsRefresh)
    }

    @Test
    fun aStickerThatTheEditorDoesNotTakeIsSharedWithIt() {
        startKeyboard()
        openPanel(4)
        // The field registers no content listener, so the tapped sticker should go out as a share
        // to the editor's app.
        touch(shown(R.id.placeholder).first())
        settle(2)
        val share = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // The share is a SEND of a PNG aimed at the editor's package.
        assertEquals(listOf(Intent.ACTION_SEND, "image/png", "com.example.editor"), listOf(share.action, share.type, share.`package`))
        assertEquals("content", share.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!.scheme)
    }

    @Test
    fun theEmojiButtonOpensTheEmojiSearchPanel() {
        startKeyboard()
        assertEquals("Search emoji", openPanel(9))
    }

    @Test
    fun anEmojiFoundByItsWordIsTypedIntoTheEditor() {
        startKeyboard()
        openPanel(9)
        touch(search())
        type("love")
        // Typing the word in the search field must show exactly these three emoji, in this order;
        // tapping the first puts it into the editor.
        assertEquals(listOf("\u2764\uFE0F", "\uD83D\uDE0D", "\uD83D\uDE18"), shownEmoji())
        touch(view.findViewById<View>(R.id.vibes)!!.descendants().filterIsInstance<TextView>().first())
        assertEquals("\u2764\uFE0F", field.text.toString())
    }

    @Test
    fun aTypedEmojiIsShownFirstAmongTheRecentOnesNextTime() {
        startKeyboard()
        openPanel(9)
        // The second emoji is tapped rather than the first, so showing it first next time can only
        // come from the recent list.
        touch(view.findViewById<View>(R.id.vibes)!!.descendants().filterIsInstance<TextView>().toList()[1])
        val typed = field.text.toString()
        // The ABC bar's button brings the keys back.
        view.findViewById<View>(R.id.abcBar)!!.descendants().filterIsInstance<android.widget.ImageButton>().first().performClick()
        openPanel(9)
        // After the panel reopens, the emoji that was typed must lead the shown list.
        assertEquals(typed, shownEmoji().first())
    }
}
