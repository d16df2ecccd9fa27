package app.di

import com.qualeren.sdk.SyncStatus

/**
 * Maps [SyncStatus] to its keyboard theme items.
 */
object ThemesItemsMapper : (SyncStatus) -> List<*> {
  /** @inheritDoc */
  override fun invoke(status: SyncStatus) = status.keyboardThemes.items
}
