package app.util

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.calsara.wrc.keyboard.R

/**
 * Opens a fragment above the current one; back returns to it.
 */
fun FragmentManager.addFragment(fragment: Fragment) {
    beginTransaction()
        .replace(R.id.fragment, fragment)
        .addToBackStack(fragment.javaClass.name)
        .commit()
}
