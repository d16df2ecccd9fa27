package com.qualeren.sdk.internal.framework.database.sql

import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery
import query.QueryTable

/**
 * Builds the full-text search over one content table and its FTS5 index. The terms, categories,
 * score bound and limit go in as arguments; table and column names come from the [QueryTable].
 */
internal class SqlQueryGenerator {

  /**
   * Rows of [QueryTable.table] whose index matches every term as a prefix, with their
   * [QueryTable.properties], the indexed columns of [QueryTable.scoring] and a score: bm25 over the indexed columns, weighted by
   * [QueryTable.scoring] (in column order), plus, when the table has a rank penalty, that penalty
   * times mocha_rank capped at the rank limit, over the rank limit. Lower scores are better; rows
   * come best first, those scoring above [maxScore] left out.
   */
  fun generateSearchQuery(
    queryTable: QueryTable,
    terms: Collection<String>,
    categories: Set<String>?,
    limit: Int?,
    maxScore: Double?,
  ): SupportSQLiteQuery {
    val fts = queryTable.ftsTable
    val args = ArrayList<Any>()
    val weights = queryTable.scoring.values.joinToString(", ")
    val penalty = queryTable.rankPenalty
    val rankLimit = queryTable.rankLimit
    val score = if (penalty != null && rankLimit != null && rankLimit > 0) {
      "bm25($fts, $weights) + $penalty * MIN(t.mocha_rank, $rankLimit) / $rankLimit.0"
    } else {
      "bm25($fts, $weights)"
    }
    val columns = (queryTable.properties.toList() + queryTable.scoring.keys).distinct().joinToString(", ") { "t.$it" }
    val sql = StringBuilder()
      .append("SELECT * FROM (SELECT $columns, $score AS score FROM $fts")
      .append(" JOIN ${queryTable.table} AS t ON t.${queryTable.rowId} = $fts.rowid")
      .append(" WHERE $fts MATCH ?")
    args.add(terms.joinToString(" ") { "\"" + it.replace("\"", "\"\"") + "\"*" })
    if (categories != null) {
      sql.append(" AND t.${queryTable.rowId} IN (SELECT rowid FROM ${queryTable.categoriesTable} WHERE category IN (")
        .append(categories.joinToString(", ") { "?" })
        .append("))")
      args.addAll(categories)
    }
    sql.append(")")
    if (maxScore != null) {
      sql.append(" WHERE score <= ?")
      args.add(maxScore)
    }
    sql.append(" ORDER BY score")
    if (limit != null) {
      sql.append(" LIMIT ?")
      args.add(limit)
    }
    return SimpleSQLiteQuery(sql.toString(), args.toArray())
  }
}
