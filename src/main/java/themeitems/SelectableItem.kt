/*
 * Base for items whose selected flag is observed through data binding; only setSelected notifies
 * bound views, while writing the field directly does not.
 */
package themeitems

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

abstract class SelectableItem() : BaseObservable() {
    @JvmField var selected: Boolean = false
    fun setSelected(selected: Boolean) {
        this.selected = selected
        // binding property id of the selection flag
        notifyPropertyChanged(14)
    }

    @Bindable
    fun getSelected(): Boolean {
        return selected
    }
}
