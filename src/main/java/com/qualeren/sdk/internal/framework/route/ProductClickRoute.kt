/*
 * Handles a product click by reporting it to analytics and passing a ProductClickEvent with its
 * position to productClicks. It then navigates to the product's link URL when that URL is
 * non-null.
 */
package com.qualeren.sdk.internal.framework.route

import com.qualeren.sdk.Product
import com.qualeren.sdk.analytics.AnalyticEvent
import com.qualeren.sdk.internal.SingleEventLiveData
import com.qualeren.sdk.internal.framework.analytics.Analytics
import coroutines.o_2

internal class ProductClickRoute(val navigation: Navigator, val analytics: Analytics) {
    val productClicks: o_2<AnalyticEvent.ProductClickEvent> = SingleEventLiveData()
    val products: o_2<Product> = SingleEventLiveData()
    /**
     * When false, clicks are still tracked and passed to productClicks, but navigation is skipped.
     */
    var enabled = true

    fun onProductClick(product: Product, position: Int) {
        analytics.trackClick("product", product.id)
        productClicks.i(AnalyticEvent.ProductClickEvent(product, position))

        if (enabled) {
            product.link.url?.let { navigation.navigate(it) }
        }
    }
}
