/*
 * Pairs a product database holder with a link factory as one value with read-only properties.
 */
package com.qualeren.sdk.internal.repository.search

import com.qualeren.sdk.internal.framework.database.ProductDatabaseHolder
import com.qualeren.sdk.internal.framework.links.MochaLinkFactory

internal class SearchLinkSource(
    val proxy: ProductDatabaseHolder,
    val linkFactory: MochaLinkFactory,
)
