package navigation

import androidx.fragment.app.Fragment

/**
 * One entry of the main app's bottom navigation: the fragment it shows (none for an entry that
 * only opens a link), its icon, and how it opens with an optional parameter.
 */
interface Screen {
    fun getFragmentClass(): Class<out Fragment>?

    /** True when the fragment belongs to this screen without being its own fragment class. */
    fun handleFragment(fragment: Fragment?): Boolean = false

    fun open(parameter: ScreenParameter?)

    fun getIconRes(): Int
}
