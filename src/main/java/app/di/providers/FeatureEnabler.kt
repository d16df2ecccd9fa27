/*
 * Sets the shared theme picker flag to true; repeated calls change nothing.
 */
package app.di.providers

import app.keyboard.support.Action
import keyboard.theme.ComponentRegistry

/**
 * Enables the theme flag.
 */
class FeatureEnabler() : Action {
  override fun invoke() {
    ComponentRegistry.isThemePickerEnabled = true
  }
}
