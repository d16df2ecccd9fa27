package app.events

import com.qualeren.keyboard.framework.MochaIME

/**
 * Function reference for key input handling.
 */
class KeyPressedRef(private val receiver: MochaIME) : (CharSequence) -> Unit {

    /**
     * Forwards key text to the IME's key-pressed handler.
     */
    override fun invoke(text: CharSequence) {
        receiver.onKeyPressed(text)
    }
}
