package com.qualeren.sdk.internal.framework.database

/**
 * One word used for filtering, tied to a diffUid.
 */
data class FilterWordEntity(
  val id: Int,
  val name: String,
  val diffUid: String,
)
