package app.di2

import android.view.View
import app.events.ViewHandle
import themeitems.SelectableItem

/**
 * What a vibes panel's views call on their presenter: section and item choice, the search form's
 * open, close, clear and enter actions, list touches and the list's expand and shrink.
 */
interface PackView<V> : ViewHandle {
  fun onCreate()
  fun onShown()
  fun onHidden()
  fun getOverlay(): View?
  fun onMinimized()
  fun onDestroy()
  fun onExpanded()
  fun onSectionSelected(section: SelectableItem)
  fun onClearText()
  fun selectItem(item: V)
  fun onOpen()
  fun onClose()
  fun onStart()
  fun onStop()
  fun onResume()
  fun onPause()
  fun onDetach()
}
