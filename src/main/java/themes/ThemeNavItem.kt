package themes

import androidx.fragment.app.FragmentManager
import app.fragments.showFragment
import com.calsara.wrc.keyboard.R
import navigation.Screen
import navigation.ScreenParameter

/**
 * The Themes tab: opens the themes gallery, or the section (and theme) that a Themes parameter names.
 */
class ThemeNavItem(private val fragmentManager: FragmentManager) : Screen {
    override fun getFragmentClass() = ThemeFragment::class.java

    override fun open(parameter: ScreenParameter?) {
        if (parameter != null && parameter !is ScreenParameter.Themes) throw IllegalArgumentException()
        fragmentManager.showFragment(ThemeFragment.newInstance(parameter as ScreenParameter.Themes?))
    }

    override fun getIconRes() = R.drawable.mocha_ma_navbar_items_themes_type_icon
}
