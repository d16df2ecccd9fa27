package actions

import android.view.View
import com.qualeren.keyboard.framework.toolbar.internal.ToolbarView

/**
 * Taps on the toolbar's own views: kind 0 is the clipboard text, any other kind the "more" button.
 */
class ToolbarClickHandler(private val toolbar: ToolbarView, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (kind == 0) {
            toolbar.onClipboardClicked?.invoke()
        } else {
            toolbar.onExpandPressed()
        }
    }
}
