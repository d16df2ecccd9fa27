/*
 * Checks how analytics events are built. A screen-shown event keeps its name and level from
 * ScreenEventFactory and EventFactory, AnalyticsEventFactory refuses a null screen, and a button
 * event's params carry the screen's name and type and a one-based order.
 */
package tracking

import android.util.Log
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsScreen
import org.junit.Assert.assertEquals
import org.junit.Test

class EventFactoryTest {

    @Test
    fun screenShownEventKeepsItsNameAndTheLevelTheMaskLeavesAtDefault() {
        // With 0 and 2 as the last two arguments, the built event's level is expected to be
        // Log.INFO, not the 0 passed in.
        val event = ScreenEventFactory.create(AnalyticsScreen.appThemes, "screen", "ui_screen_shown", 0, 2)
        assertEquals("ui_screen_shown", event.name)
        assertEquals(Log.INFO, event.level)
        // Without the mask the level given is kept.
        assertEquals(0, EventFactory.create(AnalyticsScreen.moreScreen, "screen", "ui_screen_shown", 0).level)
    }

    @Test(expected = IllegalArgumentException::class)
    fun nullScreenIsRefused() {
        AnalyticsEventFactory.create(null, "screen", "ui_screen_shown", 0, 2)
    }

    @Test
    fun buttonEventReportsTheOrderOneBased() {
        // An order of 0 is expected back as 1, and appStickersAll is split into screen_name
        // app_stickers and screen_type all.
        val event = AnalyticsEvent.buildButtonEvent("theme", AnalyticsScreen.appStickersAll, order = 0)
        assertEquals(mapOf("name" to "theme", "screen_name" to "app_stickers", "screen_type" to "all", "order" to 1), event.params)
    }
}
