/*
 * Resolves, once per cursor, the column index of each field a brand row is read from, so
 * BrandSearcher.readItem can read every row by index. Construction throws IllegalArgumentException
 * when the query result lacks any of these columns.
 */
package com.qualeren.sdk.internal.repository.search

import android.database.Cursor

/** Columns for a joined search table. */
internal class BrandColumns(cursor: Cursor) {
  val uid = cursor.getColumnIndexOrThrow("uid")
  val title = cursor.getColumnIndexOrThrow("title")
  val shortName = cursor.getColumnIndexOrThrow("short_name")
  val link = cursor.getColumnIndexOrThrow("link")
  val offerLabel = cursor.getColumnIndexOrThrow("offer_label")
  val thumbnail = cursor.getColumnIndexOrThrow("thumbnail")
  val icons = cursor.getColumnIndexOrThrow("icons")
  val site = cursor.getColumnIndexOrThrow("site")
  val keywords = cursor.getColumnIndexOrThrow("keywords")
  val searchUrl = cursor.getColumnIndexOrThrow("search_url")
  val mochaRank = cursor.getColumnIndexOrThrow("mocha_rank")
  val score = cursor.getColumnIndexOrThrow("score")
}
