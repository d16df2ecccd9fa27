package com.qualeren.sdk.analytics

import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import com.qualeren.sdk.Brand
import com.qualeren.sdk.Product
import com.qualeren.sdk.QuickLink
import com.qualeren.sdk.analytics.AnalyticEvent.BrandClickEvent
import com.qualeren.sdk.analytics.AnalyticEvent.ProductClickEvent
import com.qualeren.sdk.analytics.AnalyticEvent.ProductShareEvent
import com.qualeren.sdk.analytics.AnalyticEvent.QuickLinkClickEvent
import com.qualeren.sdk.analytics.AnalyticEvent.QuickLinksShownEvent
import com.qualeren.sdk.analytics.AnalyticEvent.SuggestionBoxShownEvent
import com.qualeren.sdk.analytics.AnalyticEvent.SuggestionClickEvent
import com.qualeren.sdk.internal.framework.route.BrandClickRoute
import com.qualeren.sdk.internal.framework.route.ProductClickRoute
import com.qualeren.sdk.internal.framework.route.QuickLinkClickRoute
import com.qualeren.sdk.internal.framework.route.SuggestionClickRoute
import com.qualeren.sdk.internal.framework.route.ThrottledSignal
import androidx.lifecycle.Observer
import coroutines.ResultSubject
import timber.log.Timber as Logger

@Keep
public class MochaAnalyticsSdk internal constructor(
  private val analyticsRouter: ThrottledSignal,
  private val brandRouter: BrandClickRoute,
  private val productRouter: ProductClickRoute,
  private val quickLinkRouter: QuickLinkClickRoute,
  private val suggestionRouter: SuggestionClickRoute
) {

  /**
   * Declared as LiveData so callers only observe; postEvent casts back to ResultSubject to
   * publish.
   */
  private val analyticEventLiveData: LiveData<AnalyticEvent> = ResultSubject()

  private val quickLinksShownObserver = Observer<Boolean>(::onQuickLinksShown)
  private val suggestionBoxShownObserver = Observer<Boolean>(::onSuggestionBoxShown)
  private val brandClickObserver = Observer<BrandClickEvent>(::onBrandClick)
  private val productClickObserver = Observer<ProductClickEvent>(::onProductClick)
  private val productShareObserver = Observer<Product>(::onProductShare)
  private val quickLinkClickObserver = Observer<QuickLinkClickEvent>(::onQuickLinkClick)
  private val suggestionClickObserver = Observer<SuggestionClickEvent>(::onSuggestionClick)

  /**
   * Subscribes at construction, so events start flowing immediately; finalize must undo each of
   * these observe calls.
   */
  init {
    analyticsRouter.visibleState.observeForever(quickLinksShownObserver)
    analyticsRouter.enabledState.observeForever(suggestionBoxShownObserver)

    brandRouter.brandClicks.observeForever(brandClickObserver)
    productRouter.productClicks.observeForever(productClickObserver)
    productRouter.products.observeForever(productShareObserver)
    quickLinkRouter.quickLinkClicks.observeForever(quickLinkClickObserver)
    suggestionRouter.suggestionClicks.observeForever(suggestionClickObserver)
  }

  /**
   * The cast holds only because analyticEventLiveData is always created as a ResultSubject.
   */
  private fun postEvent(event: AnalyticEvent) {
    (analyticEventLiveData as ResultSubject<AnalyticEvent>).publish(event)
    Logger.d("postEvent: $event")
  }

  public fun analyticEventLiveData(): LiveData<AnalyticEvent> = analyticEventLiveData

  /**
   * Removes exactly the observers added in init; without it the routers keep references to this
   * instance.
   */
  public fun finalize() {
    analyticsRouter.visibleState.removeObserver(quickLinksShownObserver)
    analyticsRouter.enabledState.removeObserver(suggestionBoxShownObserver)

    brandRouter.brandClicks.removeObserver(brandClickObserver)
    productRouter.productClicks.removeObserver(productClickObserver)
    productRouter.products.removeObserver(productShareObserver)
    quickLinkRouter.quickLinkClicks.removeObserver(quickLinkClickObserver)
    suggestionRouter.suggestionClicks.removeObserver(suggestionClickObserver)
  }

  // Only an emission of true is reported as a shown event.
  private fun onQuickLinksShown(shown: Boolean) {
    if (shown) postEvent(QuickLinksShownEvent())
  }

  /**
   * The enabled value is ignored; any emission from enabledState is reported as a shown event.
   */
  private fun onSuggestionBoxShown(enabled: Boolean) {
    postEvent(SuggestionBoxShownEvent())
  }

  private fun onBrandClick(click: BrandClickEvent) = postEvent(click)
  private fun onProductClick(click: ProductClickEvent) = postEvent(click)
  /**
   * The products stream is treated as share actions, wrapped into ProductShareEvent here.
   */
  private fun onProductShare(product: Product) = postEvent(ProductShareEvent(product))
  private fun onQuickLinkClick(click: QuickLinkClickEvent) = postEvent(click)
  private fun onSuggestionClick(click: SuggestionClickEvent) = postEvent(click)

  /**
   * Tracks the Brand Clicked
   *
   * Telemetry for when the brand has been clicked.
   *
   * @param brand A representation of a Brand entity.
   */
  @Keep
  public fun onClick(brand: Brand) {
    // Index -1 marks a click reported by the host app rather than from a positioned list entry.
    brandRouter.onBrandClick(brand, -1, null)
  }

  /**
   * Tracks the Brand was visible to customer
   *
   * Logs an impression for the given brand.
   *
   * @param brand A representation of a Brand entity.
   */
  @Keep
  public fun onImpression(brand: Brand) {
    brandRouter.analytics.trackImpression(BRAND, brand.id)
  }

  /**
   * Tracks the Product Clicked
   *
   * Telemetry for when the product has been clicked.
   *
   * @param product A representation of a Product entity.
   */
  @Keep
  public fun onClick(product: Product) {
    // Index -1: no list position is known for a host-reported product click.
    productRouter.onProductClick(product, -1)
  }

  /**
   * Tracks the Product was visible to customer.
   *
   * Logs an impression for the given product.
   *
   * @param product A representation of a Product entity.
   */
  @Keep
  public fun onImpression(product: Product) {
    productRouter.analytics.trackImpression(PRODUCT, product.id)
  }

  /**
   * Tracks the QuickLink Clicked
   *
   * Telemetry for when an quicklink has been clicked.
   *
   * @param quickLink A representation of a QuickLink entity.
   */
  @Keep
  public fun onClick(quickLink: QuickLink) {
    // Index -1: no list position is known for a host-reported quick link click.
    quickLinkRouter.onQuickLinkClick(quickLink, -1)
  }

  /**
   * Tracks the QuickLink was visible to customer.
   *
   * Logs an impression for the given quicklink.
   *
   * @param quickLink A representation of a QuickLink entity.
   */
  @Keep
  public fun onImpression(quickLink: QuickLink) {
    // Quick link impressions are logged under the BRAND type, keyed by uid rather than id.
    quickLinkRouter.analytics.trackImpression(BRAND, quickLink.uid)
  }

  public companion object {
    private const val BRAND = "brand"
    private const val PRODUCT = "product"

    // The handlers as the Java observers of the routes (SdkClickEventConsumer,
    // SdkProductEventConsumer) call them.
    @JvmStatic @JvmName("onQuickLinksShown") internal fun onQuickLinksShown(sdk: MochaAnalyticsSdk, shown: Boolean) = sdk.onQuickLinksShown(shown)
    @JvmStatic @JvmName("onSuggestionBoxShown") internal fun onSuggestionBoxShown(sdk: MochaAnalyticsSdk, enabled: Boolean) = sdk.onSuggestionBoxShown(enabled)
    @JvmStatic @JvmName("onBrandClick") internal fun onBrandClick(sdk: MochaAnalyticsSdk, click: BrandClickEvent) = sdk.onBrandClick(click)
    @JvmStatic @JvmName("onProductClick") internal fun onProductClick(sdk: MochaAnalyticsSdk, click: ProductClickEvent) = sdk.onProductClick(click)
    @JvmStatic @JvmName("onProductShare") internal fun onProductShare(sdk: MochaAnalyticsSdk, product: Product) = sdk.onProductShare(product)
    @JvmStatic @JvmName("onQuickLinkClick") internal fun onQuickLinkClick(sdk: MochaAnalyticsSdk, click: QuickLinkClickEvent) = sdk.onQuickLinkClick(click)
    @JvmStatic @JvmName("onSuggestionClick") internal fun onSuggestionClick(sdk: MochaAnalyticsSdk, click: SuggestionClickEvent) = sdk.onSuggestionClick(click)
  }
}
