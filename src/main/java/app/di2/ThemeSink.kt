package app.di2

import app.vibes2.VibeItem

interface ThemeSink {
  /**
   * A null theme means no theme is given.
   */
  fun accept(theme: VibeItem?)
}
