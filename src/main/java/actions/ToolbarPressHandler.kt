package actions

import android.view.View
import app.events.ClipboardState
import com.qualeren.keyboard.framework.toolbar.internal.ToolbarView

/**
 * The toolbar's keyboard buttons: kind 0, the switcher's keyboard button shown while a panel is
 * open, goes back to the keys; any other kind, the back button beside the suggestions or the
 * clipboard text, brings the toolbar's buttons back.
 */
class ToolbarPressHandler(private val toolbar: ToolbarView, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (kind == 0) {
            toolbar.onSwitcherButtonPressed()
        } else {
            toolbar.state = ClipboardState.ClipboardItem.Idle
        }
    }
}
