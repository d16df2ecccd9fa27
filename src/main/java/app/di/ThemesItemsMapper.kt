package app.di

import com.qualeren.sdk.SyncStatus

/**
 * Maps [SyncStatus] to its count of keyboard theme items.
 */
object ThemesItemsMapper : (SyncStatus) -> Int {
  /** @inheritDoc */
  override fun invoke(status: SyncStatus) = status.keyboardThemes.items
}
