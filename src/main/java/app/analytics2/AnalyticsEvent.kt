/*
 * Holds one analytics event: a name, a log level that defaults to Log.INFO, and a mutable
 * parameter map filled by the put methods. The companion factories build the screen-related
 * events, ui_button_tapped and ui_screen_shown, and add the optional screen type, extra and order
 * only when they are non-null.
 */
package app.analytics2

import android.util.Log

class AnalyticsEvent(val name: String, val level: Int = Log.INFO) {

    /**
     * A repeated put with the same name overwrites the earlier value, and the map is public and
     * mutable, so callers can also edit it directly.
     */
    val params = mutableMapOf<String, Any>()

    fun putInt(name: String, value: Int) {
        params[name] = value
    }

    fun putLong(name: String, value: Long) {
        params[name] = value
    }

    fun putString(name: String, value: String) {
        params[name] = value
    }

    override fun toString(): String {
        return "Event(name=$name, params=$params)"
    }

    // Factory methods focus on creating events that match screens and its interactions
    companion object {

        fun buildButtonEvent(
            buttonName: String,
            screen: AnalyticsScreen,
            extra: String? = null,
            order: Int? = null
        ): AnalyticsEvent {
            return AnalyticsEvent("ui_button_tapped").apply {
                putString("name", buttonName)
                putString("screen_name", screen.name)
                screen.type?.let { putString("screen_type", it) }
                extra?.let { putString("extra", it) }
                // The order is shifted by one, so an index of 0 is sent as 1.
                order?.let { putInt("order", it + 1) }
            }
        }

        fun buildScreenShownEvent(screen: AnalyticsScreen): AnalyticsEvent {
            return AnalyticsEvent("ui_screen_shown").apply {
                putString("name", screen.name)
                screen.type?.let { putString("type", it) }
            }

        }

        fun buttonTapped(screen: AnalyticsScreen) = buildButtonEvent(
            buttonName = "abc",
            screen = screen
        )

        @JvmStatic
        fun forScreen(name: String, screen: AnalyticsScreen): AnalyticsEvent {
            return buildButtonEvent(name, screen)
        }

        @JvmStatic
        fun forScreenShown(screen: AnalyticsScreen): AnalyticsEvent {
            return buildScreenShownEvent(screen)
        }

    }

}
