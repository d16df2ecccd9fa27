package app.activation

import app.keyboard.ui.ResumeEventHandler

public object ActivationCallbackRegistry : ResumeEventHandler {

  public var callback: (() -> Unit)? = null

  /**
   * Stores the latest callback, replacing the previous one.
   */
  override fun onResume(callback: () -> Unit) {
    this.callback = callback
  }
}
