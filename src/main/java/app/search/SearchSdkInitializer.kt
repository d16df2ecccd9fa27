package app.search

import android.content.Context
import app.keyboard.ui.MochaCampaignId
import app.keyboard.support.Action
import app.keyboard.support.SdkBridge
import app.analytics2.InstallVariant

/**
 * Initializes the search SDK for the keyboard application.
 *
 * This class is responsible for setting up the Mocha SDK with the appropriate campaign ID
 * and, when initialization succeeds, registering a sync status observer.
 *
 * @param context The application context used for SDK initialization.
 * @param sdkHost The bridge handling communication with the search SDK.
 * @param campaignConfig Configuration for the Mocha campaign ID.
 */
class SearchSdkInitializer(
  @JvmField val context: Context,
  private val sdkHost: SdkBridge,
  private val campaignConfig: MochaCampaignId,
) : Action {

  override fun invoke() {
    // The sync observer is registered only when initialize returns true; a failed initialization
    // skips it silently.
    if (
      sdkHost.initialize(
        campaignId = campaignConfig.value,
        installVariant = InstallVariant.getInstallVariant(context),
      )
    ) {
      // The observer is handed this initializer, so the initializer stays referenced as long as
      // the observer is kept.
      sdkHost.observeSyncStatus(observer = SyncResultConsumer(this))
    }
  }
}
