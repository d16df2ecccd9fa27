/*
 * Turns full-text search rows into Brand objects. The base FtsSearcher runs the query and the
 * spell-fix retries, then calls readColumns once per result and readItem for each row.
 * Dependencies come from the DI component at construction, so the searcher is usable as soon as it
 * is built.
 */
package com.qualeren.sdk.internal.repository.search

import android.database.Cursor
import com.qualeren.sdk.Brand
import com.qualeren.sdk.internal.DiComponents
import com.qualeren.sdk.internal.framework.database.DatabaseConverters
import com.qualeren.sdk.internal.framework.di.AppModule
import com.qualeren.sdk.internal.framework.links.MochaLinkFactory
import com.qualeren.sdk.internal.resizeImageUrl

internal class BrandSearcher : FtsSearcher<Brand, BrandColumns>("l") {

  lateinit var linkFactory: MochaLinkFactory

  init {
    // The cast throws ClassCastException if the framework component is not an AppModule, so
    // construction fails before any search can run.
    val component = DiComponents.framework as AppModule
    database = component.dataSource
    sqlQueryGenerator = component.sessionProvider.get()
    // Provider is resolved but the instance is not kept
    component.dataStoreProvider.get()
    linkFactory = component.mochaLinkFactory()
  }

  override fun scoreOf(data: Brand) = data.score

  override fun readColumns(cursor: Cursor): BrandColumns {
    return BrandColumns(cursor)
  }

  override fun readItem(cursor: Cursor, columns: BrandColumns): Brand {
    return Brand(
        id = cursor.getString(columns.uid),
        type = "web",
        score = cursor.getDouble(columns.score),
        name = cursor.getString(columns.title),
        shortName = cursor.getString(columns.shortName),
        link = linkFactory.createLink(cursor.getString(columns.link)),
        offerLabel = cursor.getString(columns.offerLabel),
        thumbnails = mutableListOf<String>().apply {
          // The main thumbnail comes first, then each comma-separated icon, and a null from
          // resizeImageUrl drops that entry; e.g. thumbnail a.png and icons "b.png,c.png" give up
          // to three URLs in that order.
          resizeImageUrl(cursor.getString(columns.thumbnail))?.let { add(it) }
          cursor.getString(columns.icons)?.let { icons ->
            icons.split(",").forEach { icon ->
              resizeImageUrl(icon)?.let { add(it) }
            }
          }
        },
        rank = cursor.getInt(columns.mochaRank),
        site = cursor.getString(columns.site),
        searchUrl = cursor.getString(columns.searchUrl),
        keywords = DatabaseConverters.splitStrings(cursor.getString(columns.keywords))?.toSet(),
    )
  }
}
