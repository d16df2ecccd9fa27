package app.di.providers

import app.keyboard.support.Action
import keyboard.theme.ComponentRegistry

/**
 * Clears the features flag.
 */
class FeatureDisabler() : Action {
  override fun invoke() {
    // Clears featuresEnabled, which is a different flag from the themeEnabled flag set by
    // FeatureEnabler.
    ComponentRegistry.featuresEnabled = false
  }
}
