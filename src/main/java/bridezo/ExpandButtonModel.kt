/*
 * Holds the state of an expandable button: an expanded flag that notifies data binding on each
 * assignment, plus its nested button controllers.
 */
package bridezo

import androidx.databinding.BaseObservable
import app.events.BaseController

class ExpandButtonModel : BaseObservable() {
    var expanded = false
        set (value) {
            field = value
            // binding id of the expanded property
            notifyPropertyChanged(1)
        }
    lateinit var nestedButtons: List<BaseController>
}
