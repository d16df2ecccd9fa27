package app.fragments

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.Fragment
import com.calsara.wrc.keyboard.R

/**
 * Shows a tab's root fragment: the back stack is cleared, so that the root is its one entry and
 * back closes the activity.
 */
fun FragmentManager.showFragment(fragment: Fragment) {
    popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    beginTransaction()
        .replace(R.id.fragment, fragment)
        .addToBackStack(fragment.javaClass.name)
        .commit()
}
