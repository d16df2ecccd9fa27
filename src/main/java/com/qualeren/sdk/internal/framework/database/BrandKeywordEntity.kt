package com.qualeren.sdk.internal.framework.database

/**
 * One keyword of one brand, found by brandUid.
 */
data class BrandKeywordEntity(
  val id: Int,
  val uid: String,
  val brandUid: String,
  val keyword: String,
)
