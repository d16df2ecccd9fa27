package navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.util.addFragment

/**
 * Replaces the shown fragment with another one; back returns to the first.
 */
fun FragmentManager.replace(fragment: Fragment) = addFragment(fragment)
