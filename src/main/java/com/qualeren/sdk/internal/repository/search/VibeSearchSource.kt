/*
 * Maps full-text search rows to Vibe values, parsing each row's creatives JSON with the
 * framework's Moshi instance.
 */
package com.qualeren.sdk.internal.repository.search

import android.database.Cursor
import com.qualeren.sdk.Vibe
import com.qualeren.sdk.internal.DiComponents
import com.qualeren.sdk.internal.framework.di.AppModule
import com.qualeren.sdk.internal.typeFromString
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType

internal class VibeSearchSource : FtsSearcher<Vibe, CampaignColumns>("o") {

  private val moshi: Moshi

  companion object {
    /**
     * Built once and shared by all instances as the List<Vibe.Creative> type for the Moshi
     * adapter.
     */
    val creativeListType: ParameterizedType =
      Types.newParameterizedType(List::class.java, Vibe.Creative::class.java)
  }

  init {
    val component: AppModule = DiComponents.frameworkComponent as AppModule
    database = component.dataSource
    sqlQueryGenerator = component.sessionProvider.get()
    component.linksProvider.get()
    moshi = component.moshi
    component.repositoryProvider.get()
  }
  /**
   * Ranking uses the row's score column, read in readItem.
   */
  override fun scoreOf(data: Vibe): Double = data.score

  override fun readColumns(cursor: Cursor) = CampaignColumns(cursor)

  override fun readItem(cursor: Cursor, columns: CampaignColumns): Vibe {
    // featured is true for any non-zero int. A null creatives column and a null parse result both
    // become an empty list, and malformed JSON is not caught here.
    return Vibe(
      id = cursor.getString(columns.uid),
      type = cursor.getString(columns.type).typeFromString(),
      createdAt = cursor.getLong(columns.createdAt),
      name = cursor.getString(columns.name),
      thumbnail = cursor.getString(columns.thumbnail),
      featured = cursor.getInt(columns.featured) != 0,
      creatives = cursor.getString(columns.creatives)
        ?.let { moshi.adapter<List<Vibe.Creative>>(creativeListType).fromJson(it) }.orEmpty(),
      score = cursor.getDouble(columns.score)
    )
  }
}
