package helpers

import com.qualeren.sdk.internal.framework.database.ProductDatabaseHolder

/** Holds the database that the suggestion search reads when full-text search is off. */
internal class SearchHelper(val proxy: ProductDatabaseHolder)
