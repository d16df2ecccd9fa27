/*
 * Holds one integer constant, INITIAL_STATE, fixed at zero, for logo code.
 */
package logo

interface LogoDefaults {

    companion object {
        const val INITIAL_STATE = 0
    }
}
