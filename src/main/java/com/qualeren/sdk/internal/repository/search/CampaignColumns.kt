/*
 * Holds the column indices of a campaign search row, looked up once from the cursor; construction
 * throws IllegalArgumentException when any named column, such as created_at or creatives, is
 * absent.
 */
package com.qualeren.sdk.internal.repository.search

import android.database.Cursor

/** Columns for a joined search table. */
internal class CampaignColumns(cursor: Cursor) {
  val uid = cursor.getColumnIndexOrThrow("uid")
  val type = cursor.getColumnIndexOrThrow("type")
  val createdAt = cursor.getColumnIndexOrThrow("created_at")
  val name = cursor.getColumnIndexOrThrow("name")
  val thumbnail = cursor.getColumnIndexOrThrow("thumbnail")
  val featured = cursor.getColumnIndexOrThrow("featured")
  val creatives = cursor.getColumnIndexOrThrow("creatives")
  val keywords = cursor.getColumnIndexOrThrow("keywords")
  val score = cursor.getColumnIndexOrThrow("score")
}
