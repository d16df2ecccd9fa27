package keyboardsetup

import app.keyboard.support.Action
import app.selection.FilterSelectionAction

/** Registers the keyboard's resume handler. */
class KeyboardPlugin : Action {
    override fun invoke() = FilterSelectionAction()()
}
