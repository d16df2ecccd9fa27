/*
 * Holds a product result so that its log name can be read for logging.
 */
package com.qualeren.sdk.search.internal.viewholder

import com.qualeren.sdk.Product

internal class ProductViewHolder protected constructor() : SearchViewHolder(null) {

    var product: Product? = null

    override val logName: String?
        get() = product?.logName

}
