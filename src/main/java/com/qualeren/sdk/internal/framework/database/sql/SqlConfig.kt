package com.qualeren.sdk.internal.framework.database.sql

/**
 * Generates the DDL of the full-text tables: an external-content FTS5 table named [table]_fts, the
 * triggers that keep it in step with inserts, deletes and updates of its content table, its
 * vocabulary [table]_vocab and the spellfix table [table]_spellfix.
 */
internal class SqlConfig {

  /**
   * Drops the table and triggers first, so the statements also rebuild an existing index.
   */
  fun createFtsStatements(spec: FtsTableSpec): List<String> {
    val fts = "${spec.table}_fts"
    val columns = spec.columns.joinToString(", ")
    val newValues = spec.columns.joinToString(", ") { "new.$it" }
    val oldValues = spec.columns.joinToString(", ") { "old.$it" }
    val insertNew = "INSERT INTO $fts(rowid, $columns) VALUES (new.${spec.rowId}, $newValues);"
    val deleteOld = "INSERT INTO $fts($fts, rowid, $columns) VALUES ('delete', old.${spec.rowId}, $oldValues);"
    return listOf(
      "DROP TRIGGER IF EXISTS ${fts}_ai",
      "DROP TRIGGER IF EXISTS ${fts}_ad",
      "DROP TRIGGER IF EXISTS ${fts}_au",
      "DROP TABLE IF EXISTS $fts",
      "CREATE VIRTUAL TABLE $fts USING fts5($columns, content='${spec.table}', " +
        "content_rowid='${spec.rowId}', tokenize='${spec.tokenizer}')",
      "CREATE TRIGGER ${fts}_ai AFTER INSERT ON ${spec.table} BEGIN $insertNew END",
      "CREATE TRIGGER ${fts}_ad AFTER DELETE ON ${spec.table} BEGIN $deleteOld END",
      "CREATE TRIGGER ${fts}_au AFTER UPDATE ON ${spec.table} BEGIN $deleteOld $insertNew END",
      // Indexes the rows the content table already holds.
      "INSERT INTO $fts($fts) VALUES ('rebuild')",
      // The index's terms and the spelling corrections seeded from them, as the migrations make
      // them (2 to 3 and 4 to 5), so that a new database has them too.
      "DROP TABLE IF EXISTS ${spec.table}_vocab",
      "CREATE VIRTUAL TABLE ${spec.table}_vocab USING fts5vocab('$fts','row')",
      "CREATE TABLE IF NOT EXISTS editcost (iLang INT, cFrom TEXT, cTo TEXT, iCost INT)",
      "DROP TABLE IF EXISTS ${spec.table}_spellfix",
      "CREATE VIRTUAL TABLE ${spec.table}_spellfix USING spellfix1(edit_cost_table=editcost)",
    )
  }
}
