package app.events

import com.qualeren.keyboard.framework.MochaIME

/**
 * Function reference for updating toolbar state.
 */
class UpdateToolbarStateRef2(private val receiver: MochaIME) : (CharSequence) -> Unit {

    /**
     * Same forwarding as UpdateToolbarStateRef, kept as a separate class.
     */
    override fun invoke(text: CharSequence) {
        receiver.updateToolbarState(text)
    }
}
