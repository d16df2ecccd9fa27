/*
 * Declares a factory contract that builds a CampaignSync for a given SyncType.
 */
package com.qualeren.sdk.sync.di

import com.qualeren.sdk.internal.framework.data.SyncType
import app.location.CampaignSync

internal interface SyncProvider {
  fun create(type: SyncType): CampaignSync
}
