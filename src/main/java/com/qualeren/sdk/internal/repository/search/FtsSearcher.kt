/*
 * Runs a generated full-text query over a table and maps each row to a result through the subclass
 * hooks readColumns, readItem and scoreOf. Subclasses must assign database and sqlQueryGenerator
 * before calling search, since both are lateinit. search feeds successive term sets from
 * SpellFixIterator into the query and stops at the first set that returns rows.
 */
package com.qualeren.sdk.internal.repository.search

import android.database.Cursor
import com.qualeren.sdk.MochaSdkException
import com.qualeren.sdk.internal.framework.database.ProductDatabaseHolder
import com.qualeren.sdk.internal.framework.database.sql.SqlQueryGenerator
import query.QueryTable
import reporting.ErrorReporter
import timber.log.Timber

internal abstract class FtsSearcher<Data, Columns>(@Suppress("UNUSED_PARAMETER") tag: String) {

  lateinit var database: ProductDatabaseHolder
  lateinit var sqlQueryGenerator: SqlQueryGenerator

  fun search(
      queryTable: QueryTable,
      terms: Collection<String>,
      categories: Set<String>?,
      limit: Int?,
      maxScore: Double?,
  ): List<Data> {
    Timber.d("Searching: ${terms.joinToString()}")
    if (terms.isEmpty()) return emptyList()
    val fetchAll = { spellFixedTerms: Collection<String> ->
      Timber.d("SpellFix Searching: ${spellFixedTerms.joinToString()}")
      val sql = sqlQueryGenerator.generateSearchQuery(queryTable, spellFixedTerms, categories, limit, maxScore)
      val start = System.currentTimeMillis()
      Timber.d("Query: $sql")
      val results: MutableList<Data> = ArrayList()
      var ret: List<Data> = results
      try {
        // A failing query or row read is reported and not rethrown, and rows read before the
        // failure are kept.
        database.database.query(sql, null).use { cursor ->
          Timber.d("Query results: ${cursor.count}")
          if (cursor.moveToFirst()) {
            // Column indices are resolved once, on the first row, and reused for every later row.
            val columns = readColumns(cursor)
            do {
              val d = readItem(cursor, columns)
              results.add(d)
            } while (cursor.moveToNext())
          }
        }
      } catch (e: Exception) {
        ErrorReporter.get().trackError(MochaSdkException("Exception in FtsSearcher::queryData: ${e.message}", e))
      }
      if (limit != null) {
        // The limit is applied again to the rows read; e.g. limit 5 with 8 rows returns a view of
        // the first 5.
        if (results.size > limit) {
          ret = results.subList(0, limit)
        }
      }
      val end = System.currentTimeMillis()
      Timber.d("Query finished")
      for (result in ret) {
        Timber.d("$result score=${scoreOf(result)}")
      }
      ret
    }
    val spellFixIterator = SpellFixIterator(
        proxy = database,
        table = queryTable.table,
        terms = terms,
    )
    val results: MutableList<Data> = ArrayList()
    // The first set holds the original terms and later sets hold spelling suggestions; the loop
    // ends once a set yields rows or the sets run out, so an empty list means no set matched.
    while (results.isEmpty() && spellFixIterator.hasNext()) {
      val spellFixedTerms = spellFixIterator.next()
      results.addAll(fetchAll(spellFixedTerms))
    }

    return results
  }

  /** Gets the column indices stored in the [cursor]. */
  abstract fun readColumns(cursor: Cursor): Columns

  /** Reads a [Data] out of the current row of the [cursor]. */
  abstract fun readItem(cursor: Cursor, columns: Columns): Data

  abstract fun scoreOf(data: Data): Double
}
