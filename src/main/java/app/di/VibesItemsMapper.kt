package app.di

import com.qualeren.sdk.SyncStatus

/**
 * Maps [SyncStatus] to its vibe items.
 */
object VibesItemsMapper : (SyncStatus) -> List<*> {
  /** @inheritDoc */
  override fun invoke(status: SyncStatus) = status.vibes.items
}
