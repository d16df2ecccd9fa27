package com.qualeren.sdk.internal.repository.search

import android.database.Cursor

/** Columns for a joined search table. */
internal class UidScoreColumns(cursor: Cursor) {
  /**
   * Only the uid and score columns are required for this row shape.
   */
  val uid = cursor.getColumnIndexOrThrow("uid")
  val score = cursor.getColumnIndexOrThrow("score")
}
