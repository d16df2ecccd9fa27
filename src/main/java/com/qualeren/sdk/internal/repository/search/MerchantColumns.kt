/*
 * Looks up, once per query result, the index of every column a merchant search row is read from,
 * so rows can then be read by index.
 */
package com.qualeren.sdk.internal.repository.search

import android.database.Cursor

/**
 * Construction throws IllegalArgumentException if any of the twelve columns is missing from the
 * cursor, so the query must select all of them, including score.
 */
internal class MerchantColumns(cursor: Cursor) {
  val uid = cursor.getColumnIndexOrThrow("uid")
  val name = cursor.getColumnIndexOrThrow("name")
  val shortName = cursor.getColumnIndexOrThrow("short_name")
  val sector = cursor.getColumnIndexOrThrow("sector")
  val price = cursor.getColumnIndexOrThrow("price")
  val link = cursor.getColumnIndexOrThrow("link")
  val offerLabel = cursor.getColumnIndexOrThrow("offer_label")
  val rootDomain = cursor.getColumnIndexOrThrow("root_domain")
  val site = cursor.getColumnIndexOrThrow("site")
  val thumbnail = cursor.getColumnIndexOrThrow("thumbnail")
  val logo = cursor.getColumnIndexOrThrow("logo")
  val score = cursor.getColumnIndexOrThrow("score")
}
