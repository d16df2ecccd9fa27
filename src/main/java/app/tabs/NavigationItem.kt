/*
 * Acts as a navigation entry that hosts no fragment: it has no fragment class and handles no
 * fragment. Opening it without a parameter launches the link for its tag through the callback.
 * Opening it with any non-null parameter throws IllegalArgumentException.
 */
package app.tabs

import androidx.fragment.app.Fragment
import app.keyboard.support.LinkLauncher
import navigation.Screen
import navigation.ScreenParameter
import com.calsara.wrc.keyboard.R

class NavigationItem(private val callback: LinkLauncher, private val tag: String) : Screen {

    override fun getFragmentClass(): Class<out Fragment>? {
        return null
    }

    override fun handleFragment(fragment: Fragment?): Boolean {
        return false
    }

    override fun open(parameter: ScreenParameter?) {
        parameter?.let {
           throw IllegalArgumentException()
        } ?: run {
          callback.openLink(tag)
        }

    }

    override fun getIconRes(): Int {
        return R.drawable.mocha_ma_navbar_items_shopping_type_icon
    }

}
