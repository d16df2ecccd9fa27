/*
 * Declares quick link storage: read all links with their analytics, bulk insert, clear and count.
 */
package com.qualeren.sdk.internal.framework.database

internal interface QuickLinkDao {

  fun getAll(): List<QuickLinkWithLinks>

  fun insert(quickLinks: List<QuickLinkEntity>)

  fun deleteAll()

  fun count(): Int
}
