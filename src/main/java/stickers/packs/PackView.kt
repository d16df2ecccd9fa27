/*
 * Holds the display state of one sticker pack for data binding. Properties marked Bindable send
 * their BR id when set so bound views refresh, while state, installed and placeholderIcon change
 * silently. Equality and hashing use id alone.
 */
package stickers.packs

import android.graphics.drawable.Drawable
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.calsara.keyboard.features.mainApp.stickers.mainPacks.StickerPackStatus
import com.calsara.wrc.keyboard.BR

data class PackView(
    val id: String,
    val name: String,
    val stickerUrls: List<String>,
    val stickerCount: Int,
    var state: StickerPackStatus,
    var installed: Boolean
) : BaseObservable() {

    @Bindable
    var icon: Drawable? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.icon)
        }

    var placeholderIcon: Drawable? = null

    /**
     * -1 until a position is assigned.
     */
    @Bindable
    var position: Int = -1
        set(value) {
            field = value
            notifyPropertyChanged(BR.position)
        }

    @Bindable
    var updateProgress = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.updateProgress)
        }

    @Bindable
    var installProgress = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.installProgress)
        }

    /**
     * Packs with the same id are equal whatever their progress or state; the adapter's stable ids
     * and removePack depend on this.
     */
    override fun equals(other: Any?): Boolean {
        return other is PackView && other.id == id
    }

    override fun hashCode() = id.hashCode()
}
