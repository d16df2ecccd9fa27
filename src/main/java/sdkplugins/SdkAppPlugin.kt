/*
 * Runs the search SDK's setup as an app action; each invoke builds a new SearchSdkInitializer from
 * the application, bridge and campaign id, then calls it.
 */
package sdkplugins

import android.app.Application
import app.keyboard.support.Action
import app.keyboard.support.SdkBridge
import app.keyboard.ui.MochaCampaignId
import app.search.SearchSdkInitializer

/** Initialises the search SDK and watches its sync. */
class SdkAppPlugin(
    private val application: Application,
    private val sdk: SdkBridge,
    private val campaignId: MochaCampaignId,
) : Action {
    override fun invoke() = SearchSdkInitializer(application, sdk, campaignId)()
}
