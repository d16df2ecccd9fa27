/*
 * Declares the dependencies the keyboard UI takes from one shared graph: the Android context and
 * handler, theme and style sources, SDK bridges, settings, analytics and the campaign id. The
 * companion holds the single instance in a lateinit var. Code reads AppComponent.privateInstance
 * directly instead of having the graph passed in, so every read sees whichever implementation was
 * assigned last.
 */
package app.keyboard.ui

import android.content.Context
import android.os.Handler
import app.analytics2.AnalyticsTracker
import app.connectivity.ConnectivityState
import http.Dispatcher
import app.keyboard.support.LinkLauncher
import app.keyboard.support.NetworkConnectivityInterceptor
import app.keyboard.support.DualSource as ProductCategoryEntity
import app.keyboard.support.SdkBridge
import app.listeners.CallbackProvider
import keyboard.theme.DrawableFactory
import keyboard.theme.ThemesRepository
import onboarding.OnboardingProvider
import org.joda.time.DateTime

interface AppComponent {

  val context: Context
  val preferences: OnboardingProvider
  val analytics: ConnectivityState
  val repository: ThemesRepository
  val sdk: SdkBridge
  val config: CallbackProvider
  val sdkNotifier: NetworkConnectivityInterceptor
  val sdkSettings: LinkLauncher
  val handler: Handler
  val keyboardStyle: KeyboardAbcStyle
  val campaignId: MochaCampaignId
  val featureFlags: Dispatcher
  val sdkAnalytics: ProductCategoryEntity
  val keyboardPreferences: DrawableFactory
  val experiments: AnalyticsTracker
  val now: DateTime

  /**
   * Holds the process-wide component; the Application sets it before anything reads it, and
   * reading it earlier throws.
   */
  companion object ComponentHolder {

    const val flags: Int = 0

    /**
     * Mutable global; whoever builds the graph sets it.
     */
    lateinit var privateInstance: AppComponent
  }

}
