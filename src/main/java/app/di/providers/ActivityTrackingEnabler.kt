/*
 * Sets the shared activity tracking flag after ensureMainThread runs.
 */
package app.di.providers

import app.keyboard.support.Action
import usage.ActivityTracking
import utils.ensureMainThread

class ActivityTrackingEnabler : Action {
  override fun invoke() {
    ensureMainThread()
    ActivityTracking.enabled = true
  }
}
