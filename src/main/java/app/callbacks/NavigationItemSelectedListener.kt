package app.callbacks

import android.view.MenuItem
import com.calsara.keyboard.features.mainApp.core.MainTab
import com.google.android.material.navigation.NavigationBarView
import navigation.ScreenHost

/**
 * Opens the tab of the tapped bottom-navigation item (its id is the tab's ordinal). A selection
 * that the activity makes itself to match the shown fragment only clears the flag.
 */
class NavigationItemSelectedListener(private val activity: ScreenHost) : NavigationBarView.OnItemSelectedListener {
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        if (activity.suppressSelection) {
            activity.suppressSelection = false
            return true
        }
        activity.navigator.navigate(MainTab.values()[item.itemId], null)
        return true
    }
}
