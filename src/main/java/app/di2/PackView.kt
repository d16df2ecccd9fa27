package app.di2

import app.events.ViewHandle
import themeitems.SelectableItem

interface PackView<V> : ViewHandle {
  /**
   * Loading, data and retry are the three display states a pack view receives.
   */
  fun onLoading()
  fun onDataLoaded(data: V)
  fun onRetry()
  fun onStickerSelected(sticker: SelectableItem?)
  override fun onStart()
  fun onStop()
  fun onResume()
  fun onPause()
  fun onDetach()
}
