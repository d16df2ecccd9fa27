package mainapp

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.calsara.keyboard.features.mainApp.MainAppActivity
import com.calsara.keyboard.features.mainApp.core.MainTab
import com.calsara.wrc.keyboard.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.StartData
import start.runStartedServices
import start.SystemSettings

// A pack's screen as a user opens it from the Stickers tab, under the manifest's Application, on the start data's packs:
// the last pack, on a screen tall enough to show it.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h900dp")
class StickerPackScreenTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val startData = StartData()
    }

    private fun View.texts(): Sequence<TextView> = if (visibility != View.VISIBLE) emptySequence() else
        ((this as? TextView)?.let { sequenceOf(it) } ?: emptySequence()) +
            ((this as? ViewGroup)?.let { group -> (0 until group.childCount).asSequence().flatMap { group.getChildAt(it).texts() } } ?: emptySequence())

    /** Lets a tenth of a second pass on the main looper, with the services that the app starts run as Android runs them. */
    private fun step() {
        runStartedServices()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(100)
    }

    /** Steps until [root] shows [text], for 20 seconds at most. */
    private fun waitFor(root: View, text: String): TextView {
        repeat(200) { step(); root.texts().firstOrNull { it.text.toString() == text }?.let { return it } }
        throw AssertionError("\"$text\" not shown; shown: ${root.texts().map { it.text }.toList()}")
    }

    @Test
    fun aPackOpenedFromTheLoadedListShowsItsStickersAndItsButtonDownloadsIt() {
        SystemSettings.connectToInternet()
        val main = Robolectric.buildActivity(MainAppActivity::class.java).setup().get()
        // The user stays on the home screen while the app's first sync runs.
        repeat(40) { step() }
        main.findViewById<View>(R.id.bottomNavigation)!!.findViewById<View>(MainTab.Stickers.ordinal)!!.performClick()
        val list = main.window.decorView
        waitFor(list, "2 stickers")
        generateSequence<View>(waitFor(list, "Sport*")) { it.parent as? View }.first { it.isClickable }.performClick()

        // The pack's screen opens over the list, in the same activity.
        waitFor(list, "Download 1 sticker")
        assertEquals("Sport*", main.findViewById<TextView>(R.id.name)!!.text.toString())
        assertEquals(1, main.findViewById<ViewGroup>(R.id.stickers)!!.childCount)
        val button = main.findViewById<View>(R.id.progressButton)!!
        waitFor(button, "Download 1 sticker").performClick()
        waitFor(button, "Installed")
    }
}
