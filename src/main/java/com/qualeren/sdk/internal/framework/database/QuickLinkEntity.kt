/*
 * Holds one quick link: a uid plus an optional title, link, thumbnail and numeric value.
 */
package com.qualeren.sdk.internal.framework.database

internal class QuickLinkEntity(
  @JvmField val uid: String,
  @JvmField val title: String?,
  @JvmField val link: String?,
  @JvmField val thumbnail: String?,
  @JvmField val value: Double?
)
