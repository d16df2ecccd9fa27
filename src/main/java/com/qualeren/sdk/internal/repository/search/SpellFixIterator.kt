/*
 * Produces successive sets of search terms: the first holds the original terms, and each later set
 * takes the next spelling suggestion of every term that still has one. One queue per term is
 * filled at construction from the table whose name adds a _spellfix suffix to table, so all
 * database work happens before iteration starts.
 */
package com.qualeren.sdk.internal.repository.search

import android.database.Cursor
import com.qualeren.sdk.internal.framework.database.ProductDatabaseHolder
import timber.log.Timber
import java.util.LinkedList
import java.util.Queue

internal class SpellFixIterator(
    val proxy: ProductDatabaseHolder,
    val table: String,
    terms: Collection<String>,
) : Iterator<Collection<String>> {

  val queues: MutableList<Queue<String>> = ArrayList()

  init {
    val start = System.currentTimeMillis()
    for (term in terms) {
      // Terms of three characters or fewer get a queue holding only themselves, so they drop out
      // after the first set.
      if (term.length <= 3) {
        queues.add(LinkedList(listOf(term))) // Short terms do not have suggestions
      } else {
        val queue = querySpellFix(term, 150).use { cursor ->
          readSuggestions(cursor, term)
        }
        queues.add(
            if (queue.size == 1) { // No suggestions with loose tolerance
              querySpellFix(term, 300).use { cursor ->
                readSuggestions(cursor, term)
              }
            } else {
              queue
            }
        )
      }
    }
    val end = System.currentTimeMillis()
    Timber.d("SpellFix suggestions loaded")
  }

  private fun querySpellFix(term: String, distance: Int): Cursor {
    val sqlBuilder = StringBuilder()
        .append("SELECT word FROM ")
        .append(table)
        .append("_spellfix WHERE word MATCH '")
        .append(term.replace("'", "''"))
        .append("' AND distance > 0 AND distance <= ")
        .append(distance)
    return proxy.database.query(sqlBuilder.toString(), null)
  }

  private fun readSuggestions(cursor: Cursor, term: String): LinkedList<String> {
    val queue = LinkedList<String>()
    queue.add(term) // First best guess should always be the original term
    val wordColumnIndex = cursor.getColumnIndex("word")
    if (cursor.moveToFirst()) {
      do {
        queue.add(cursor.getString(wordColumnIndex))
      } while (cursor.moveToNext())
    }
    cursor.close()
    return queue
  }

  /**
   * Each call removes one entry per non-empty queue; e.g. queues [cat] and [shoes, shoe, shies]
   * give [cat, shoes], then [shoe], then [shies].
   */
  override fun next(): List<String> {
    val terms = ArrayList<String>()
    for (queue in queues) {
      if (!queue.isEmpty()) {
        terms.add(queue.remove())
      }
    }
    return terms
  }

  override fun hasNext(): Boolean {
    return queues.any { it.peek() != null }
  }
}
