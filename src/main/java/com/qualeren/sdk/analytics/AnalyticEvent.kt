/*
 * Defines the closed set of analytic events: click events carry the clicked item and its index,
 * the share event carries only the product, and the two shown events carry no data.
 */
package com.qualeren.sdk.analytics

import androidx.annotation.Keep
import com.qualeren.sdk.Brand
import com.qualeren.sdk.Product
import com.qualeren.sdk.QuickLink

@Keep
public sealed class AnalyticEvent {
  @Keep
  public data class BrandClickEvent(
    val brand: Brand,
    val index: Int,
  ) : AnalyticEvent()

  @Keep
  public data class ProductClickEvent(
    val product: Product,
    val index: Int,
  ) : AnalyticEvent()

  @Keep
  public data class ProductShareEvent(
    val product: Product,
  ) : AnalyticEvent()

  @Keep
  public data class QuickLinkClickEvent(
    val quickLink: QuickLink,
    val index: Int,
  ) : AnalyticEvent()

  @Keep
  public data class SuggestionClickEvent(
    val suggestion: String,
    val index: Int,
  ) : AnalyticEvent()

  /**
   * Plain classes keep identity equality, so two instances of a shown event never compare equal,
   * unlike the data classes above.
   */
  @Keep
  public class SuggestionBoxShownEvent() : AnalyticEvent()

  @Keep
  public class QuickLinksShownEvent() : AnalyticEvent()
}
