package themes.button

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calsara.wrc.keyboard.R
import com.qualeren.keyboard.framework.toolbar.internal.ButtonView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.shownViews
import start.startKeyboard

// The keyboard's themes button opens its panel over the keys; a tile opens the picker, whose apply brings the keys back.
@RunWith(RobolectricTestRunner::class)
class ThemesPanelTest {
    @Test
    fun theThemesButtonListsTheThemesAndThePickerAppliesOne() {
        val view = startKeyboard()
        val idle = { repeat(20) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
        idle()
        // The themes button comes after the logo, the two feeds, GIFs, stickers, the shop link and the clipboard.
        view.findViewById<View>(R.id.mocha_toolbar)!!.shownViews().filterIsInstance<ButtonView>().elementAt(7).performClick()
        idle()
        val list = view.findViewById<View>(R.id.mocha_panel_container)!!.findViewById<RecyclerView>(R.id.list)!!
        assertTrue(list.adapter!!.itemCount > 0)
        assertEquals(View.INVISIBLE, view.findViewById<View>(R.id.mocha_keyboard_view)!!.visibility)

        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 320, 200)
        list.getChildAt(0).performClick()
        idle()
        val apply = view.findViewById<View>(R.id.themePickerButton)!!
        apply.performClick()
        idle()

        assertNull(view.findViewById<View>(R.id.themePickerButton))
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.mocha_keyboard_view)!!.visibility)
    }
}
