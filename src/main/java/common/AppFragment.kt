package common

import androidx.fragment.app.Fragment
import com.calsara.keyboard.features.mainApp.MainAppActivity
import markers.Injectable

/**
 * A main-app fragment that is given the activity hosting it when it is injected.
 */
open class AppFragment : Fragment(), Injectable {
    @JvmField
    internal var activity: MainAppActivity? = null
}
