package app.selection

import androidx.fragment.app.FragmentManager
import navigation.ScreenHost

/**
 * Keeps the selected tab in step with the fragment shown after each back-stack change.
 */
class BackStackListener(private val activity: ScreenHost) : FragmentManager.OnBackStackChangedListener {
    override fun onBackStackChanged() {
        activity.getCurrentFragment()
    }
}
