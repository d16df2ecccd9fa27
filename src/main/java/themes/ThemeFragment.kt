/*
 * Hosts two pages in a pager, the themes settings at position 0 and the wallpapers at 1. It uses
 * the serialized Themes parameter to choose both the opening page and the theme id handed to the
 * settings page. newInstance stores the parameter, and section reads it back on each access, so
 * createFragment and onViewCreated see the same value.
 */
package themes

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.wallpapers.WallpapersFragment
import com.calsara.keyboard.features.mainApp.MainAppActivity
import com.calsara.wrc.keyboard.R
import com.qualeren.keyboard.framework.settings.internal.themes.ThemesSettingsFragment
import mainapp.TabsFragment
import markers.Injectable
import navigation.MainAppToolbar
import navigation.ScreenParameter

/**
 * The Themes tab: the keyboard themes gallery and the wallpapers, opened on the section (and the
 * theme) that the screen parameter names.
 */
class ThemeFragment : TabsFragment(), Injectable {
    @JvmField
    internal var activity: MainAppActivity? = null

    lateinit var presenter: ThemePresenterFactory

    /**
     * Null when there are no arguments, when the stored parameter is null or not a Themes, or when
     * its section is null.
     */
    private val section get() = (arguments?.getSerializable(ARG_PARAMETER) as? ScreenParameter.Themes)?.section

    override fun createAdapter(): RecyclerView.Adapter<*> = object : FragmentStateAdapter(this) {
        override fun getItemCount() = 2

        override fun createFragment(position: Int): Fragment = when (position) {
            0 -> ThemesSettingsFragment().apply {
                // The id is null unless the section is a Theme, so in every other case the
                // settings page gets a null ID entry.
                arguments = Bundle().apply { putString(ThemesSettingsFragment.ID, (section as? ScreenParameter.Themes.Section.Theme)?.themeId) }
            }
            else -> WallpapersFragment()
        }
    }

    /**
     * Throws if activity was never set.
     */
    override fun getToolbar(): MainAppToolbar = activity!!

    override fun getTabTitle(position: Int): String =
        getString(if (position == 0) R.string.main_app_themes_tab_themes else R.string.main_app_themes_wallpapers)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs only on first creation, so a restored pager keeps the page it had. A Wallpapers
        // section jumps to page 1 without animation.
        if (savedInstanceState == null && section is ScreenParameter.Themes.Section.Wallpapers) {
            pager?.setCurrentItem(1, false)
        }
    }

    companion object {
        private const val ARG_PARAMETER = "parameter"

        fun newInstance(parameter: ScreenParameter.Themes?) = ThemeFragment().apply {
            arguments = Bundle().apply { putSerializable(ARG_PARAMETER, parameter) }
        }
    }
}
