package app.di.providers

import com.calsara.keyboard.features.mainApp.MainAppActivity
import app.keyboard.support.Action
import app.settings.SettingsLauncher

/**
 * Registers [MainAppActivity] as the settings activity for the application.
 */
class MainAppClassRegistrar() : Action {

  override fun invoke() {
    // Overwrites any previously registered settings activity class.
    SettingsLauncher.settingsActivity = MainAppActivity::class.java
  }
}
