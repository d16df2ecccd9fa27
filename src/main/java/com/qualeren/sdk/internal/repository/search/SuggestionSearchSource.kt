/*
 * Maps full-text search rows to Suggestion values, taking each suggestion's text from the uid
 * column.
 */
package com.qualeren.sdk.internal.repository.search

import android.database.Cursor
import com.qualeren.sdk.Suggestion
import com.qualeren.sdk.internal.DiComponents
import com.qualeren.sdk.internal.framework.di.AppModule

internal class SuggestionSearchSource : FtsSearcher<Suggestion, UidScoreColumns>("n") {

  init {
    val component: AppModule = DiComponents.frameworkComponent as AppModule
    // Only the database and SQL generator are wired; there is no link factory.
    database = component.dataSource
    sqlQueryGenerator = component.sessionProvider.get()
  }

  /**
   * Suggestions carry no score, so this is always 0.0.
   */
  override fun scoreOf(data: Suggestion): Double = 0.0

  override fun readColumns(cursor: Cursor) = UidScoreColumns(cursor)

  override fun readItem(cursor: Cursor, columns: UidScoreColumns): Suggestion {
    return Suggestion(
      text = cursor.getString(columns.uid)
    )
  }
}
