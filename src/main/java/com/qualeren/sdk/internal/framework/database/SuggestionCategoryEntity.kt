/*
 * Holds one category string tied to a rowid, with its own id.
 */
package com.qualeren.sdk.internal.framework.database

data class SuggestionCategoryEntity(
  val id: Int,
  val category: String,
  val rowid: Int,
)
