package app.di.providers

import app.keyboard.support.Action
import keyboard.theme.ComponentRegistry

/**
 * Clears the features flag.
 */
class FeatureDisabler() : Action {
  override fun invoke() {
    // Clears the borders feature, a different flag from the theme picker flag set by
    // FeatureEnabler.
    ComponentRegistry.supportsBorders = false
  }
}
