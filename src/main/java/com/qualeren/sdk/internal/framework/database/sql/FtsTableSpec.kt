package com.qualeren.sdk.internal.framework.database.sql

/**
 * Describes the full-text table kept over a content table: [table]_fts indexes [columns] of
 * [table], whose key column is [rowId], with the FTS5 [tokenizer] (e.g. "snowball english").
 */
internal class FtsTableSpec(
  val table: String,
  val tokenizer: String,
  val rowId: String,
  val columns: Array<String>,
)
