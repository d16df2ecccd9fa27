/*
 * Public entry point that switches whether product clicks open the browser by setting the shared
 * route's enabled flag.
 */
package com.qualeren.sdk.products

import androidx.annotation.Keep
import com.qualeren.sdk.internal.framework.route.ProductClickRoute

@Keep
class MochaProductsSdk internal constructor(
  private val productRouter: ProductClickRoute,
) {

  fun setProductsLaunchBrowserOnClick(enabled: Boolean) {
    productRouter.enabled = enabled
  }

  companion object
}
