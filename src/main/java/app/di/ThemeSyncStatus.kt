package app.di

import app.keyboard.ui.AppComponent

/**
 * Joins AppComponent with a holder for one shared, nullable instance.
 */
interface ThemeSyncStatus : AppComponent {

  /** Holder of the shared instance. */
  object ThemeSyncHolder {

    /** The shared instance. */
    var instance: ThemeSyncStatus? = null
  }

  companion object {

    /**
     * The constant is named DEFAULT.
     */
    const val DEFAULT: Int = 0
  }
}
