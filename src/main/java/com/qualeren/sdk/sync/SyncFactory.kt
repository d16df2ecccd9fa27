/*
 * Builds the sync job for a SyncType from its ordinal, returning a SyncJob whose execute() is then
 * called by SyncRefreshWorker and SyncWorker.
 */
package com.qualeren.sdk.sync

import com.qualeren.sdk.internal.framework.data.SyncType
import jobs.SyncJob

internal class SyncFactory {

  fun createSync(
    campaign: SyncType,
    doIndexDrop: Boolean,
    cancelledCallback: () -> Boolean
  ): SyncJob {
    // Branches follow the declaration order of SyncType
    return when (campaign.ordinal) {
      // Ordinals 0 and 8 share AdvertSyncTable and differ only in kind, and the pairs 2 and 11 and
      // 3 and 7 are split the same way.
      0 -> AdvertSyncTable(doIndexDrop, cancelledCallback, 0)
      1 -> BannerSync(doIndexDrop, cancelledCallback)
      2 -> BrandSync(doIndexDrop, cancelledCallback, 0)
      3 -> BrandKeywordSync(doIndexDrop, cancelledCallback, 0)
      // ClientConfigSync and QuickLinksSync take no doIndexDrop, so the flag is ignored for these
      // types.
      4 -> ClientConfigSync(cancelledCallback)
      5 -> FilterWordsSync(doIndexDrop, cancelledCallback)
      6 -> KeyboardThemesSync(doIndexDrop, cancelledCallback)
      7 -> BrandKeywordSync(doIndexDrop, cancelledCallback, 1)
      8 -> AdvertSyncTable(doIndexDrop, cancelledCallback, 1)
      9 -> QuickLinksSync(cancelledCallback)
      10 -> SuggestionsSync(doIndexDrop, cancelledCallback)
      11 -> BrandSync(doIndexDrop, cancelledCallback, 1)
      12 -> SupplementarySync(doIndexDrop, cancelledCallback)
      else -> throw NoWhenBranchMatchedException()
    }
  }
}
