/*
 * Presenter contract: attach a view and a long-press sink, show a theme or its state, and toggle
 * enabled.
 */
package app.di2

import app.vibes2.VibeItem
import app.vibes2.VibeViewTypeParams

interface PackPresenter {
  fun attachView(view: PackView<VibeItem>)
  fun showTheme(theme: VibeItem)
  fun showThemeState(state: VibeViewTypeParams)
  fun attachSink(sink: ThemeSink)
  fun setEnabled(enabled: Boolean)
}
