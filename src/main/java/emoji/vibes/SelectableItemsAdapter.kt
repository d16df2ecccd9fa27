/*
 * Base RecyclerView adapter over a fixed list of selectable items, and subclasses supply the view
 * holders. It offers helpers that build state-dependent backgrounds and text colors from the
 * keyboard style. In both helpers an enabled view gets the inactive look and every other state
 * gets the active one.
 */
package emoji.vibes

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.StateListDrawable
import android.util.StateSet
import androidx.recyclerview.widget.RecyclerView
import app.keyboard.ui.KeyboardAbcStyle
import com.calsara.wrc.keyboard.R
import themeitems.SelectableItem

abstract class SelectableItemsAdapter(
    protected val styles: KeyboardAbcStyle,
    items: List<SelectableItem>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The list is kept as passed; the adapter never copies or changes it.
     */
    protected val items = items
    override fun getItemCount() = items.size

    /**
     * StateListDrawable takes the first matching state, and WILD_CARD matches every state, so it
     * must stay last or the enabled entry would never be used.
     */
    protected fun createBackground(): StateListDrawable {
        return StateListDrawable().apply {
            addState(
                intArrayOf(android.R.attr.state_enabled),
                ColorDrawable(Color.TRANSPARENT)
            )
            addState(
                StateSet.WILD_CARD,
                styles.activeItemShape)
        }
    }

    /**
     * Colors are read from the current styles at call time, so a helper built before a style
     * change keeps the old colors. The state specs and colors pair by index: enabled gets inactive
     * text, anything else gets active text.
     */
    protected fun createTextColors() = ColorStateList(
        arrayOf(intArrayOf(android.R.attr.state_enabled), StateSet.WILD_CARD),
        intArrayOf(
            styles.repo.getCurrentStyles().kb_abc_inactive_text.getValue(R.color.mocha_kb_abc_inactive_text),
            styles.repo.getCurrentStyles().kb_abc_active_text.getValue(R.color.mocha_kb_abc_active_text)
        )
    )
}
