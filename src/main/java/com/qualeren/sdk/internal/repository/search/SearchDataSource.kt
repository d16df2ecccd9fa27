/*
 * Bundles the product database holder with the link factory so both travel together as one value.
 */
package com.qualeren.sdk.internal.repository.search

import com.qualeren.sdk.internal.framework.database.ProductDatabaseHolder
import com.qualeren.sdk.internal.framework.links.MochaLinkFactory

internal class SearchDataSource(
    val proxy: ProductDatabaseHolder,
    val linkFactory: MochaLinkFactory,
)
