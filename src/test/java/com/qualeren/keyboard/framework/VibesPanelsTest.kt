package com.qualeren.keyboard.framework

import android.os.Looper
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.EditText
import com.calsara.wrc.keyboard.R
import com.qualeren.keyboard.framework.toolbar.internal.ButtonView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

// The vibes panels open from the keyboard's toolbar over the keys, under the manifest's Application.
@RunWith(RobolectricTestRunner::class)
class VibesPanelsTest {
    private fun View.descendants(): Sequence<View> = if (visibility == View.GONE) emptySequence() else
        sequenceOf(this) + ((this as? ViewGroup)?.let { group -> (0 until group.childCount).asSequence().flatMap { group.getChildAt(it).descendants() } } ?: emptySequence())

    /** Taps the toolbar button at [index] (0 the logo) and gives the hint of the search field that the panel shows. */
    private fun openPanel(index: Int): String {
        val ime = Robolectric.buildService(MochaIME::class.java).create().get()
        val view = ime.onCreateInputView()
        ime.setInputView(view)
        // Another app's text field, bound as the system binds it.
        val editor = EditorInfo()
        val connection = EditText(ime).apply { inputType = InputType.TYPE_CLASS_TEXT }.onCreateInputConnection(editor)
        editor.packageName = "com.example.editor"
        ReflectionHelpers.callInstanceMethod<Any>(ime, "doStartInput", ClassParameter.from(InputConnection::class.java, connection),
            ClassParameter.from(EditorInfo::class.java, editor), ClassParameter.from(Boolean::class.javaPrimitiveType, false))
        ime.onStartInputView(editor, false)
        shadowOf(Looper.getMainLooper()).idle()
        view.findViewById<View>(R.id.mocha_toolbar)!!.descendants().filterIsInstance<ButtonView>().toList()[index]
            .also { assertTrue("the button takes taps", it.isClickable) }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val panel = view.findViewById<View>(R.id.mocha_panel_container)!!
        return panel.descendants().filterIsInstance<EditText>().single().hint.toString()
    }

    @Test
    fun theGifsButtonOpensTheGifSearchPanel() {
        assertEquals("Search GIFs", openPanel(3))
    }

    @Test
    fun theEmojiButtonOpensTheEmojiSearchPanel() {
        assertEquals("Search emoji", openPanel(9))
    }
}
