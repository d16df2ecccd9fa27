/*
 * Links one keyword string to a brand through brandUid, with its own id and uid.
 */
package com.qualeren.sdk.internal.framework.database

data class BrandKeywordEntity(
  @JvmField val id: Int,
  @JvmField val uid: String,
  @JvmField val brandUid: String,
  @JvmField val keyword: String,
)
