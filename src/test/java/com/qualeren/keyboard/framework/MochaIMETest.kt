package com.qualeren.keyboard.framework

import android.os.Looper
import android.view.View
import com.calsara.wrc.keyboard.R
import com.qualeren.keyboard.framework.toolbar.internal.ButtonView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.shownViews
import start.startKeyboard

// Runs under the manifest's Application, which hands the keyboard the app's toolbar and plugin factory.
@RunWith(RobolectricTestRunner::class)
class MochaIMETest {
    @Test
    fun theInputViewShowsTheToolbarButtonsThatTheAppsFactoryBuilds() {
        val view = startKeyboard()
        shadowOf(Looper.getMainLooper()).idle()

        // Logo, social hub, video feed, GIFs, stickers, shop link, clipboard, themes, settings and emoji.
        val toolbar = view.findViewById<View>(R.id.mocha_toolbar)!!
        assertEquals(10, toolbar.shownViews().count { it is ButtonView })
    }
}
