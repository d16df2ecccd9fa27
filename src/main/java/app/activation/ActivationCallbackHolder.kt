/*
 * Keeps one optional, replaceable no-argument callback in a process-wide singleton field.
 */
package app.activation

internal object ActivationCallbackHolder {
  var callback: (() -> Unit)? = null
}
