/*
 * Builds a LogoButton with a LinkLauncher on the Robolectric application, calls update(), and
 * reads the next started activity from the application's shadow. A real link yields an ACTION_VIEW
 * intent with that URI; a link of only whitespace starts nothing.
 */
package logo

import android.app.Application
import android.content.Intent
import android.net.Uri
import app.keyboard.support.LinkLauncher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// A tap on the logo button runs its update(), which opens its link in a browser.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LinkButtonsTest {

    @Test
    fun tapOpensTheLinkAndABlankLinkOpensNothing() {
        val app = RuntimeEnvironment.getApplication()
        LogoButton(LinkLauncher(app), "https://www.brand.example/").update()

        // Reading nextStartedActivity removes the intent from the shadow's queue, so the null
        // check below sees only what the blank link started.
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(Uri.parse("https://www.brand.example/"), opened.data)

        LogoButton(LinkLauncher(app), " ").update()
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
