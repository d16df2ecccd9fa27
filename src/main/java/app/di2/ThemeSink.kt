package app.di2

import app.vibes2.VibeItem

interface ThemeSink {
  /**
   * Called with the vibe that was long pressed.
   */
  fun onVibeLongPressed(theme: VibeItem)
}
