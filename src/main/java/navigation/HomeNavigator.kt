package navigation

import app.keyboard.support.LinkLauncher
import com.calsara.keyboard.features.mainApp.core.MainTab
import coroutines.Navigator

/**
 * Where the home tab leads: the other tabs, and links opened or shared through the launcher.
 */
class HomeNavigator(
    private val navigator: Navigator,
    val linkLauncher: LinkLauncher,
    val newsLink: String,
    val shopLink: String,
) {
    fun openTab(tab: MainTab, parameter: ScreenParameter?) = navigator.navigate(tab, parameter)

    fun openLink(link: String) = linkLauncher.openLink(link)
}
