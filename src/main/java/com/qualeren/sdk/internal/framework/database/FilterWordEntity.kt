/*
 * Holds one filter word name with its row id and a diffUid string.
 */
package com.qualeren.sdk.internal.framework.database

data class FilterWordEntity(
  @JvmField val rowId: Int,
  @JvmField val name: String,
  @JvmField val diffUid: String,
)
