package app.di

import app.keyboard.support.SdkBridge
import app.listeners.CallbackProvider
import app.listeners.ConnectionCallbacks
import app.sync.SyncStatusTracker

/**
 * Provides the sync trackers of the vibes and the keyboard themes.
 */
class ThemeSyncRepository(sdk: SdkBridge) : CallbackProvider {

  /** The tracker of the synced vibes. */
  private val vibesTracker: ConnectionCallbacks = SyncStatusTracker(sdk, VibesItemsMapper)

  /** The tracker of the synced keyboard themes. */
  private val themesTracker: ConnectionCallbacks = SyncStatusTracker(sdk, ThemesItemsMapper)

  /** @inheritDoc */
  override fun getAddListener() = themesTracker

  /** @inheritDoc */
  override fun getRemoveListener() = vibesTracker
}
