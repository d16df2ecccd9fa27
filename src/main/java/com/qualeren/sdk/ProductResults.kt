/*
 * Wraps a list of products; toString delegates to each Product.toString.
 */
package com.qualeren.sdk

import androidx.annotation.Keep

@Keep data class ProductResults internal constructor(val products: List<Product>) {
  override fun toString() = "ProductResults(products=$products)"
}
