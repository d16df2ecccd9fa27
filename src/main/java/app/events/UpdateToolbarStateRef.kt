package app.events

import com.qualeren.keyboard.framework.MochaIME

/**
 * Function reference for updating toolbar state.
 */
class UpdateToolbarStateRef(private val receiver: MochaIME) : (CharSequence) -> Unit {

    /**
     * Forwards each text change to the IME's toolbar state update.
     */
    override fun invoke(text: CharSequence) {
        receiver.updateToolbarState(text)
    }
}
