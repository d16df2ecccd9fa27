package app.download

import androidx.databinding.BaseObservable
import com.calsara.wrc.keyboard.BR
import keyboard.theme.Theme

/**
 * A theme thumbnail suitable for placing in a [ThemeListAdapter].
 */
class ThemeItem(
    var theme: Theme,
    state: ThemeItemState
) : BaseObservable(), ThemeListEntry {
    var state: ThemeItemState = state
        set(value) {
            field = value
            // Every state change notifies the bound "available" property, so the bound views
            // refresh on any transition.
            notifyPropertyChanged(BR.available)
        }

    // Keeps the JVM name apart from the property's setter
    @JvmName("updateState")
    fun setState(state: ThemeItemState) {
        this.state = state
    }

    /**
     * Represents the state of a downloadable theme.
     */
    sealed class ThemeItemState {
        /** To be used when the theme has not yet been downloaded */
        object Idle : ThemeItemState()

        object Complete : ThemeItemState()

        /**
         * downloaded holds the progress of a download that is in flight.
         */
        data class Downloading(val downloaded: Float): ThemeItemState()

        object Failed : ThemeItemState()
    }
}
