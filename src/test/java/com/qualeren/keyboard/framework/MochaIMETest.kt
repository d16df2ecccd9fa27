package com.qualeren.keyboard.framework

import android.os.Looper
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import com.calsara.wrc.keyboard.R
import com.qualeren.keyboard.framework.toolbar.internal.ButtonView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// Runs under the manifest's Application, which hands the keyboard the app's toolbar and plugin factory.
@RunWith(RobolectricTestRunner::class)
class MochaIMETest {
    /** This view and the ones under it that are not gone. */
    private fun View.descendants(): Sequence<View> = if (visibility == View.GONE) emptySequence() else
        sequenceOf(this) + ((this as? ViewGroup)?.let { group -> (0 until group.childCount).asSequence().flatMap { group.getChildAt(it).descendants() } } ?: emptySequence())

    @Test
    fun theInputViewShowsTheToolbarButtonsThatTheAppsFactoryBuilds() {
        val ime = Robolectric.buildService(MochaIME::class.java).create().get()
        val view = ime.onCreateInputView()
        ime.setInputView(view)
        val editor = EditorInfo().apply { inputType = InputType.TYPE_CLASS_TEXT; packageName = "com.example.editor" }
        ime.onStartInput(editor, false)
        ime.onStartInputView(editor, false)
        shadowOf(Looper.getMainLooper()).idle()

        // Logo, social hub, video feed, GIFs, stickers, shop link, clipboard, themes, settings and emoji.
        val toolbar = view.findViewById<View>(R.id.mocha_toolbar)!!
        assertEquals(10, toolbar.descendants().count { it is ButtonView })
    }
}
