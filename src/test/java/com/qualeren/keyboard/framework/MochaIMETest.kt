/*
 * Drives the keyboard's input method service through its views and callbacks. It checks the
 * toolbar, the overflow grid, panels, the browser search bar, clipboard pasting, where committed
 * content goes, session analytics, and live theme changes. Most tests call startKeyboard from the
 * start helpers and reach the running service through ImeHolder. The others build MochaIME
 * themselves and bind an EditText's InputConnection by calling the framework's private
 * doStartInput by reflection, then onStartInputView, as the system does. Toolbar buttons are
 * picked by position among the shown views, so the indices used here depend on the order in which
 * the app's factory builds them.
 */
package com.qualeren.keyboard.framework

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.net.Uri
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.ViewSwitcher
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker
import app.analytics3.KeyboardSession
import app.keyboard.ui.ImeHolder
import com.calsara.wrc.keyboard.R
import com.qualeren.keyboard.framework.internal.buttons.expand.ExpandedButtonView
import com.qualeren.keyboard.framework.toolbar.internal.ButtonView
import com.qualeren.keyboard.inputmethod.keyboard.Key
import com.qualeren.sdk.MochaSdk
import com.qualeren.sdk.search.MochaSearchWidget
import java.io.File
import java.security.MessageDigest
import keyboard.theme.ComponentRegistry
import keyboard.theme.DownloadableTheme
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import servers.FileServer
import start.shownViews
import start.startKeyboard

// Runs under the manifest's Application, which hands the keyboard the app's toolbar and plugin factory.
@RunWith(RobolectricTestRunner::class)
class MochaIMETest {
    /**
     * Ten rounds of a 20 ms sleep followed by draining the main looper, about 200 ms in all, let
     * background threads post their results and then run them.
     */
    private fun idle() = repeat(10) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }

    /**
     * Measures at an exact width and at most 400 px high, then lays out at the measured size,
     * because a view built in a test has no window to lay it out.
     */
    private fun View.layOut(width: Int) {
        measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST))
        layout(0, 0, measuredWidth, measuredHeight)
    }

    /**
     * Lists the toolbar's ButtonViews in the order shownViews yields them; !! fails the test if
     * the toolbar id is missing.
     */
    private fun View.toolbarButtons() = findViewById<View>(R.id.mocha_toolbar)!!.shownViews().filterIsInstance<ButtonView>().toList()

    @Test
    fun theInputViewShowsTheToolbarButtonsThatTheAppsFactoryBuilds() {
        val view = startKeyboard()
        // Drains the main looper once, so posted toolbar setup has run before the buttons are
        // counted.
        shadowOf(Looper.getMainLooper()).idle()

        // Logo, social hub, video feed, GIFs, stickers, shop link, clipboard, themes, settings and emoji.
        assertEquals(10, view.toolbarButtons().size)
    }

    @Test
    @Config(qualifiers = "w200dp")
    fun onANarrowScreenTheMoreButtonShowsTheButtonsThatDoNotFit() {
        val view = startKeyboard()
        idle()
        val shown = view.toolbarButtons()
        // At 200dp wide the last shown button is "more", and clicking it opens the grid.
        shown.last().performClick()
        idle()
        // Laying the view out at 200 px after the click gives the grid sizes before its shown
        // buttons are read.
        view.layOut(200)

        // The buttons before "more" stay on the toolbar, the rest are in the grid over the keys.
        val grid = view.findViewById<View>(R.id.mocha_panel_container)!!.shownViews().filterIsInstance<ExpandedButtonView>()
        // The toolbar keeps shown.size - 1 real buttons beside "more", and the grid holds the rest
        // of the ten; for example, with 5 shown, 4 stay and 6 go to the grid.
        assertEquals(10 - (shown.size - 1), grid.count())
        // INVISIBLE keeps the keys' space in the layout while the grid is shown over them.
        assertEquals(View.INVISIBLE, view.findViewById<View>(R.id.mocha_keyboard_view)!!.visibility)

        // The shown grid follows a configuration change: its buttons are laid out again.
        val buttons = view.findViewById<RecyclerView>(R.id.buttons)!!
        val adapter = buttons.adapter
        // A copy of the current configuration is passed in; the only check is that the grid's
        // RecyclerView gets a new adapter instance.
        ImeHolder.ime!!.onConfigurationChanged(Configuration(view.resources.configuration))
        assertTrue(buttons.adapter !== adapter)
    }

    @Test
    @Config(qualifiers = "w200dp")
    fun aGridButtonIsMeasuredAgainForANewTitleAndTintsOnlyAnIconThatTakesTheTint() {
        val view = startKeyboard()
        idle()
        view.toolbarButtons().last().performClick()
        idle()
        view.layOut(200)
        val button = view.findViewById<View>(R.id.mocha_panel_container)!!.shownViews().filterIsInstance<ExpandedButtonView>().first()
        // An exact width of 80 px with an unspecified height lets the button choose its own height
        // for a one-line title before the title changes.
        button.measure(View.MeasureSpec.makeMeasureSpec(80, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        button.layout(0, 0, button.measuredWidth, button.measuredHeight)
        // A longer title must request a new layout, since at 80 px it may need a second line.
        button.title = "A title long enough for a second line"
        assertTrue(button.isLayoutRequested)

        // This drawable stores whatever tint list it receives, so the test can see whether the
        // button applied one.
        val icon = object : ColorDrawable(Color.RED) {
            var tint: ColorStateList? = null
            override fun setTintList(tint: ColorStateList?) { this.tint = tint }
        }
        // With useTint off, setting the icon must leave it untinted; turning useTint on afterwards
        // must tint the icon the button already holds.
        button.useTint = false
        button.icon = icon
        assertEquals(null, icon.tint)
        button.useTint = true
        assertTrue(icon.tint != null)
    }

    @Test
    fun aClosedThemePickerStaysClosedWhenTheScreenTurns() {
        val view = startKeyboard()
        idle()
        // Index 7 is the themes button in the order listed by the first test.
        view.toolbarButtons()[7].performClick()
        // The themes load in the background: the first is tapped once it shows, then the picker's close.
        for (id in listOf(R.id.image, R.id.close)) {
            // Up to 20 rounds of idling and layout wait for a view with the id to show; if it
            // never shows, first below throws.
            repeat(20) { if (view.shownViews().none { it.id == id }) { idle(); view.layOut(320) } }
            // The matched view may not be clickable itself, so the walk climbs its parents to the
            // nearest clickable one; generateSequence ends when a parent is not a View.
            generateSequence(view.shownViews().first { it.id == id }) { it.parent as? View }.first { it.isClickable }.performClick()
        }
        idle()
        // The configuration change comes after the picker was closed, and it must not bring the
        // picker back.
        ImeHolder.ime!!.onConfigurationChanged(Configuration(view.resources.configuration))
        idle()

        assertTrue(view.shownViews().none { it.id == R.id.themePickerButton })
    }

    @Test
    fun thePanelsAbcButtonBringsTheKeysBack() {
        val view = startKeyboard()
        idle()
        // Index 7 opens the themes panel, whose ABC bar holds the keys button as its first child.
        view.toolbarButtons()[7].performClick()
        idle()
        val abcBar = view.shownViews().filterIsInstance<AbcBarView>().first()
        abcBar.getChildAt(0).performClick()

        // The keys become visible again, and the panel container is GONE rather than only hidden.
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.mocha_keyboard_view)!!.visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.mocha_panel_container)!!.visibility)
    }

    @Test
    fun theLogoAndTheShopLinkOpenTheirLinks() {
        val view = startKeyboard()
        idle()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Index 0 is the logo and index 5 the shop link; each click must start one VIEW intent,
        // which is read back before the next click.
        for ((index, link) in listOf(0 to "https://www.brand.example/", 5 to "https://shop.brand.example/")) {
            view.toolbarButtons()[index].performClick()
            val opened = app.nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, opened.action)
            assertEquals(Uri.parse(link), opened.data)
        }
    }

    @Test
    fun inABrowsersFieldTheSearchBarShowsAndSearchesTheTypedText() {
        val ime = Robolectric.buildService(MochaIME::class.java).create().get()
        // Registers the package that the editor below reports as a handler of https VIEW intents,
        // so a lookup of link handlers finds it.
        shadowOf(ime.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://")),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.android.chrome"; name = "Browser" } })
        val view = ime.onCreateInputView()
        ime.setInputView(view)
        // The browser's text field, bound as the system binds it.
        val editor = EditorInfo()
        // Creating the connection fills in the EditorInfo from the EditText; the package name is
        // set on it afterwards.
        val connection = EditText(ime).apply { inputType = InputType.TYPE_CLASS_TEXT }.onCreateInputConnection(editor)
        editor.packageName = "com.android.chrome"
        // doStartInput is reached by reflection to bind the connection and the editor as the
        // system does before onStartInputView; false means a fresh start, not a restart.
        ReflectionHelpers.callInstanceMethod<Any>(ime, "doStartInput", ClassParameter.from(InputConnection::class.java, connection),
            ClassParameter.from(EditorInfo::class.java, editor), ClassParameter.from(Boolean::class.javaPrimitiveType, false))
        ime.onStartInputView(editor, false)
        ime.onWindowShown()
        idle()
        // The widget itself stays hidden until it has results to show.
        assertTrue(((view as ViewGroup).getChildAt(0) as? FrameLayout)?.getChildAt(0) is MochaSearchWidget)
        // The codes go through the service one at a time, as taps on keys would send them.
        ime.onCodeInput('h'.code)
        ime.onCodeInput('i'.code)
        // The SDK searches on its own thread.
        val searched = { MochaSdk.Search().searchResultsLiveData().value?.search?.text }
        // Up to ten idles of about 200 ms each wait for the SDK's result to carry the typed query.
        repeat(10) { if (searched() != "hi") idle() }

        assertEquals("hi", searched())
    }

    @Test
    fun textCopiedWhileTheKeyboardIsHiddenShowsInTheToolbarAndATapPastesIt() {
        val ime = Robolectric.buildService(MochaIME::class.java).create().get()
        // The clip is set before the input view exists, while the keyboard is still hidden.
        ime.getSystemService(ClipboardManager::class.java)!!.setPrimaryClip(ClipData.newPlainText("", "copied"))
        val view = ime.onCreateInputView()
        ime.setInputView(view)
        val editor = EditorInfo().apply { packageName = "com.example.editor" }
        val field = EditText(ime).apply { inputType = InputType.TYPE_CLASS_TEXT }
        ReflectionHelpers.callInstanceMethod<Any>(ime, "doStartInput", ClassParameter.from(InputConnection::class.java, field.onCreateInputConnection(editor)),
            ClassParameter.from(EditorInfo::class.java, editor), ClassParameter.from(Boolean::class.javaPrimitiveType, false))
        ime.onStartInputView(editor, false)
        idle()
        // The toolbar's clipboard entry is the first TextView whose text is the copied string;
        // first throws if it never shows.
        view.shownViews().first { it is TextView && it.text.toString() == "copied" }.performClick()

        assertEquals("copied", field.text.toString())
    }

    @Test
    fun contentAndEmojiGoIntoTheEditorEvenWhileAnInKeyboardSearchFieldHasTheFocus() {
        val ime = Robolectric.buildService(MochaIME::class.java).create().get()
        val received = mutableListOf<Uri>()
        val field = EditText(ime).apply { inputType = InputType.TYPE_CLASS_TEXT }
        // The field accepts only image/gif content and records the first item's URI; returning
        // null marks all content as consumed.
        ViewCompat.setOnReceiveContentListener(field, arrayOf("image/gif")) { _, content -> received += content.clip.getItemAt(0).uri; null }
        val editor = EditorInfo().apply { packageName = "com.example.editor" }
        ReflectionHelpers.callInstanceMethod<Any>(ime, "doStartInput", ClassParameter.from(InputConnection::class.java, field.onCreateInputConnection(editor)),
            ClassParameter.from(EditorInfo::class.java, editor), ClassParameter.from(Boolean::class.javaPrimitiveType, false))
        // A panel's search field, typed into by the keys while it has the focus.
        val search = EditText(ime)
        // attachTextView sends key input to the search field, while committed content and text are
        // expected to keep going to the editor's connection.
        ime.inputAccess.attachTextView(search)
        search.requestFocus()
        ime.onCodeInput('c'.code)
        val gif = Uri.parse("content://com.calsara.wrc.keyboard.vibes/vibes/1.gif")
        // The GIF opened here must reach the editor's content listener, not the focused search
        // field.
        ime.inputAccess.openUri(gif, "image/gif", "", null)
        ime.inputAccess.commitText("❤️")

        // The key went into the search field, while the GIF reached the editor once and the
        // committed emoji landed in the editor.
        assertEquals("c", search.text.toString())
        assertEquals(listOf(gif), received)
        assertEquals("❤️", field.text.toString())
    }

    @Test
    fun openingTypingAndClosingTheKeyboardTracksASession() {
        startKeyboard()
        // startKeyboard leaves the running service in ImeHolder.
        val ime = ImeHolder.ime!!
        val events = mutableListOf<String>()
        (ime.getKeyboardSettings() as KeyboardSession).analytics.addListener(object : AnalyticsTracker.AnalyticsListener {
            // Each event is stored as its name plus its params map's toString, so the whole list
            // can be compared as text.
            override fun onEvent(event: AnalyticsEvent) { events += "${event.name} ${event.params}" }
            override fun onUserProperty(name: String, value: String?) = Unit
            override fun onError(e: Throwable) = Unit
        })
        // Two letters, the symbols page and a delete.
        listOf('h'.code, 'i'.code, Key.CODE_SWITCH_ALPHA_SYMBOL, Key.CODE_DELETE).forEach(ime::onCodeInput)
        idle()
        // The open event of the start is delivered with the close.
        ime.onFinishInputView(true)
        // onFinishInputView followed by onWindowHidden ends the session as hiding the keyboard
        // does.
        ime.onWindowHidden()
        idle()

        // Keeps keyboard_ events, except activation ones, plus the keyboard's screen events, and
        // drops anything else the same actions log.
        val session = events.filter { (it.startsWith("keyboard_") && "activated" !in it) || it.startsWith("ui_screen_shown {name=keyboard") }
        assertEquals(
            listOf("keyboard_open {}", "ui_screen_shown {name=keyboard, type=letters}", "ui_screen_shown {name=keyboard, type=symbols}"),
            session.dropLast(1),
        )
        // The close event is checked by its prefix and by backspace_count=1 from the single
        // delete; the full event text is the failure message.
        assertTrue(session.last(), session.last().startsWith("keyboard_close") && "backspace_count=1" in session.last())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aThemeAppliedWhileTheKeyboardIsOpenRedrawsTheKeysInItsColours() {
        // The start data's downloadable theme has a dark green background.
        val zip = File("src/test/resources/start-data/files/themes/night.zip").readBytes()
        // Same hex SHA-256 as the downloaded file, computed from the bytes the server will return.
        val sha256 = MessageDigest.getInstance("SHA-256").digest(zip).joinToString("") { "%02x".format(it) }
        val themes = ComponentRegistry.getThemesRepository()
        val server = FileServer()
        // blockingSubscribe waits for the download, so the server can be stopped right after it.
        try {
            themes.downloadTheme(DownloadableTheme("night", "Night", server.put("/night.zip", zip), sha256, "", 0, 0L)).blockingSubscribe()
        } finally {
            server.stop()
        }
        val keys = startKeyboard().findViewById<View>(R.id.mocha_keyboard_view)!!

        // The only cached theme is the one just downloaded; it is selected while the keyboard is
        // already shown.
        themes.selectTheme(themes.observeCachedThemes().blockingGet().single())
        // An exact width of 320 px and an unspecified height let the keys pick their own height,
        // which the bitmap below then matches.
        keys.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        keys.layout(0, 0, 320, keys.measuredHeight)
        // Drawing into a real bitmap relies on the native graphics mode set on this test.
        val drawn = Bitmap.createBitmap(320, keys.measuredHeight, Bitmap.Config.ARGB_8888).also { keys.draw(Canvas(it)) }

        // The gap at the first key's corner shows the keyboard's background.
        assertEquals(Color.parseColor("#1B5E20"), drawn.getPixel(0, 0))
    }

    @Test
    fun openingAPanelFlipsTheToolbarsLogoToTheKeyboardButton() {
        val view = startKeyboard()
        idle()
        val switcher = view.findViewById<View>(R.id.mocha_toolbar)!!.shownViews().filterIsInstance<ViewSwitcher>().first()
        // Before any panel opens, the switcher shows child 0, the logo.
        assertEquals(0, switcher.displayedChild)
        view.toolbarButtons()[7].performClick()
        idle()

        // The logo's place now holds the button that brings the keys back.
        assertEquals(1, switcher.displayedChild)
    }
}
