/*
 * Builds a real Navigator whose screens, one per MainTab, add each open call and its parameter to
 * the opened list and name no fragment class. The first test passes the bottom navigation's
 * listener the same menu item twice, the second time with the host's suppressSelection set. The
 * second test calls the home presenter's Stickers and Wallpapers shortcuts through a HomeNavigator
 * over the same Navigator. Both assert the exact list of openings, in order.
 */
package mainapp

import androidx.fragment.app.Fragment
import org.robolectric.RuntimeEnvironment
import app.callbacks.NavigationItemSelectedListener
import app.home.HomeRepository
import app.keyboard.support.LinkLauncher
import app.keyboard.support.RelativeDateFormatter
import app.providers.HomeScreenConfig
import com.calsara.keyboard.features.mainApp.core.MainTab
import com.calsara.keyboard.features.mainApp.home.HomePresenter
import coroutines.Navigator
import navigation.HomeNavigator
import navigation.Screen
import navigation.ScreenHost
import navigation.ScreenParameter
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The tabs as the bottom navigation and the home shortcuts open them.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MainAppNavigationTest {
    /**
     * JUnit makes a new instance for each test, so this list starts empty in each.
     */
    private val opened = mutableListOf<Pair<MainTab, ScreenParameter?>>()

    private fun screen(tab: MainTab) = object : Screen {
        override fun getFragmentClass(): Class<out Fragment>? = null
        override fun open(parameter: ScreenParameter?) { opened += tab to parameter }
        override fun getIconRes() = 0
    }

    /**
     * associateWith maps every tab value to its recording screen.
     */
    private val navigator = Navigator(MainTab.values().associateWith(::screen))

    @Test
    fun bottomNavigationOpensTheTappedTabUnlessTheActivitySelectedIt() {
        val host = object : ScreenHost {
            override val navigator = this@MainAppNavigationTest.navigator
            override var suppressSelection = false
            override fun getCurrentFragment(): Fragment? = null
        }
        // The menu item's id is the Stickers tab's ordinal.
        val item = RoboMenuItem(MainTab.Stickers.ordinal)
        val listener = NavigationItemSelectedListener(host)

        listener.onNavigationItemSelected(item)
        host.suppressSelection = true
        // With suppressSelection set, this second selection opens nothing, so opened keeps one
        // entry.
        listener.onNavigationItemSelected(item)

        assertEquals(listOf<Pair<MainTab, ScreenParameter?>>(MainTab.Stickers to null), opened)
    }

    @Test
    fun homeShortcutsOpenTheStickersTabAndTheThemesWallpapers() {
        val context = RuntimeEnvironment.getApplication()
        val repository = object : HomeRepository {
            override fun fetchNews(): eg.r_2<List<HomeRepository.NewsItem>> = TODO()
            override fun fetchBanners(): eg.r_2<List<HomeRepository.Banner>> = TODO()
            override fun fetchShopItems(): eg.r_2<List<HomeRepository.ShopItem>> = TODO()
        }
        // Trampoline and the other doubles from MainAppDoubles stand in for everything outside the
        // presenter, so the shortcut calls below open their tabs at once.
        val presenter = HomePresenter(
            errorReporter(context), RelativeDateFormatter(context) { DateTime() }, Trampoline, Online,
            repository, Vibes(), NoSync, HomeScreenConfig(true, true, true, true), Tracker(),
        )
        presenter.navigator = HomeNavigator(navigator, LinkLauncher(context), "", "")

        presenter.onStickersClicked()
        // Wallpapers opens the Themes tab at the Wallpapers section, with a null argument to that
        // section.
        presenter.onWallpapersClicked()

        assertEquals(
            listOf(
                MainTab.Stickers to null,
                MainTab.Themes to ScreenParameter.Themes(ScreenParameter.Themes.Section.Wallpapers(null)),
            ),
            opened,
        )
    }
}
