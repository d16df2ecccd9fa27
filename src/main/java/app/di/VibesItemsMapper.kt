package app.di

import com.qualeren.sdk.SyncStatus

/**
 * Maps [SyncStatus] to its count of vibe items.
 */
object VibesItemsMapper : (SyncStatus) -> Int {
  /** @inheritDoc */
  override fun invoke(status: SyncStatus) = status.vibes.items
}
