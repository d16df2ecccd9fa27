/*
 * Checks that ClickHandler, as a row's click listener, toggles the row's switch on each tap but
 * leaves it unchanged while the switch is disabled.
 */
package screens

import android.view.View
import android.widget.Switch
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ClickHandlerTest {

    @Test
    fun aRowTapTogglesItsSwitchOnlyWhileTheSwitchIsEnabled() {
        val context = RuntimeEnvironment.getApplication()
        val toggle = Switch(context)
        val row = View(context).apply { setOnClickListener(ClickHandler(toggle)) }

        row.performClick()
        assertTrue(toggle.isChecked)

        // Disabled, the tap keeps the switch checked; once enabled again, the next tap unchecks
        // it.
        toggle.isEnabled = false
        row.performClick()
        assertTrue(toggle.isChecked)

        toggle.isEnabled = true
        row.performClick()
        assertFalse(toggle.isChecked)
    }
}
