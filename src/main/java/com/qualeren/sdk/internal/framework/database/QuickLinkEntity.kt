package com.qualeren.sdk.internal.framework.database

/**
 * A quick link; every field but uid may be null.
 */
internal class QuickLinkEntity(
  val uid: String,
  val title: String?,
  val link: String?,
  val icon: String?,
  val rank: Double?
)
