/*
 * Holds one integer constant, INITIAL_STATE, fixed at zero, for clipboard code.
 */
package clipboard

interface ClipboardDefaults {

    companion object {
        const val INITIAL_STATE = 0
    }
}
