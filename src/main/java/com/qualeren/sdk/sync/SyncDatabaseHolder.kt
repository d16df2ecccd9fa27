package com.qualeren.sdk.sync

import com.qualeren.sdk.internal.framework.database.ProductDatabaseHolder

/**
 * Dedicated type for the proxy used for syncing
 */
internal class SyncDatabaseHolder(
    val proxy: ProductDatabaseHolder
)
