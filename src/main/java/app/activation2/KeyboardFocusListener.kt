/*
 * Declares the callback a view gets when keyboard input can begin.
 */
package app.activation2

interface KeyboardFocusListener {
    fun onInputReady()
}
