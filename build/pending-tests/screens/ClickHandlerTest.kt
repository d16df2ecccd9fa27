package screens

import android.view.View
import android.widget.Switch
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ClickHandlerTest {

    @Test
    fun aRowTapTogglesItsSwitchOnlyWhileTheSwitchIsEnabled() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val toggle = Switch(context)
        val row = View(context).apply { setOnClickListener(ClickHandler(toggle)) }

        row.performClick()
        assertTrue(toggle.isChecked)

        toggle.isEnabled = false
        row.performClick()
        assertTrue(toggle.isChecked)

        toggle.isEnabled = true
        row.performClick()
        assertFalse(toggle.isChecked)
    }
}
