/*
 * Wraps a ProductDatabaseHolder constructor argument, which is not stored as a property.
 */
package com.qualeren.sdk.internal.framework.ml

import com.qualeren.sdk.internal.framework.database.ProductDatabaseHolder

internal class ProxyHolder(proxy: ProductDatabaseHolder)
