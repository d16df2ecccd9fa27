/*
 * Registers the home screen as a navigable Screen: it reports HomeFragment and a home icon, and
 * opens a fresh HomeFragment through the fragment manager.
 */
package app.providers

import androidx.fragment.app.FragmentManager
import app.fragments.showFragment
import navigation.Screen
import navigation.ScreenParameter
import com.calsara.wrc.keyboard.R

class HomeNavItem(private val fragmentManager: FragmentManager) : Screen {
    override fun getFragmentClass() = HomeFragment::class.java

    override fun open(parameter: ScreenParameter?) {
        // The home screen takes no parameter; any non-null parameter throws.
        if (parameter == null) {
            fragmentManager.showFragment(HomeFragment())
        } else throw IllegalArgumentException()
    }

    override fun getIconRes() = R.drawable.mocha_ma_navbar_items_home_type_icon
}
