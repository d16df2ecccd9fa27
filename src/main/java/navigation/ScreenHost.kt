package navigation

import androidx.fragment.app.Fragment
import coroutines.Navigator

/**
 * The activity that hosts the tabs, as its bottom-navigation and back-stack listeners see it.
 */
interface ScreenHost {
    val navigator: Navigator

    /** Set just before the host selects a tab itself, so that the selection doesn't navigate. */
    var suppressSelection: Boolean

    fun getCurrentFragment(): Fragment?
}
