package coroutines

import com.calsara.keyboard.features.mainApp.core.MainTab
import navigation.Screen
import navigation.ScreenParameter

/**
 * Opens the tabs of the main app: each tab's screen shows its fragment with the parameter.
 */
class Navigator(private val screens: Map<MainTab, Screen>) {
    fun navigate(tab: MainTab, parameter: ScreenParameter?) {
        val screen = screens[tab] ?: throw NotImplementedError("$tab is not implemented")
        screen.open(parameter)
    }
}
