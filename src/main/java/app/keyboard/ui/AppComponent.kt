package app.keyboard.ui

import android.content.Context
import android.os.Handler
import app.analytics2.AnalyticsTracker
import app.connectivity.ConnectivityState
import app.dispatch.Dispatcher
import app.keyboard.support.LinkLauncher
import app.keyboard.support.NetworkConnectivityInterceptor
import app.keyboard.support.ProductCategoryEntity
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
   * Holds the process-wide component; null until something assigns it, so callers must handle
   * null.
   */
  companion object {

    const val initial: Int = 0
    
    /**
     * Mutable global; whoever builds the graph sets it, and readers see null before that.
     */
    var current: AppComponent? = null
  }
  
}
