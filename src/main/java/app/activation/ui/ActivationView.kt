/*
 * Lets the presenter's view reveal the splash start button.
 */
package app.activation.ui

interface ActivationView {
    fun showStartButton()
}
