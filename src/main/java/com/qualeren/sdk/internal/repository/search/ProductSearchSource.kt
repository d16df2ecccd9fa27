/*
 * Turns full-text search rows into Product values for the search base class. Init wires the
 * inherited database and SQL generator from the framework component. readColumns resolves the
 * column indexes from the cursor, and readItem reads each row with them.
 */
package com.qualeren.sdk.internal.repository.search

import android.database.Cursor
import com.qualeren.sdk.Product
import com.qualeren.sdk.internal.DiComponents
import com.qualeren.sdk.internal.framework.di.AppModule
import com.qualeren.sdk.internal.framework.links.MochaLinkFactory

internal class ProductSearchSource : FtsSearcher<Product, MerchantColumns>("m") {
  private val linkFactory: MochaLinkFactory

  init {
    val component: AppModule = DiComponents.frameworkComponent as AppModule
    database = component.dataSource
    sqlQueryGenerator = component.sessionProvider.get()
    component.repositoryProvider.get()
    linkFactory = component.mochaLinkFactory()
  }

  /**
   * Ranking uses the value read from the row's score column.
   */
  override fun scoreOf(data: Product): Double = data.score

  override fun readColumns(cursor: Cursor) = MerchantColumns(cursor)

  /**
   * rank is always 0 here, and the link column is turned into a link object through linkFactory.
   */
  override fun readItem(cursor: Cursor, columns: MerchantColumns) = Product(
    id = cursor.getString(columns.uid),
    score = cursor.getDouble(columns.score),
    name = cursor.getString(columns.name),
    shortName = cursor.getString(columns.shortName),
    sector = cursor.getString(columns.sector),
    price = cursor.getString(columns.price),
    link = linkFactory.createLink(cursor.getString(columns.link)),
    offerLabel = cursor.getString(columns.offerLabel),
    rank = 0,
    rootDomain = cursor.getString(columns.rootDomain),
    site = cursor.getString(columns.site),
    thumbnail = cursor.getString(columns.thumbnail),
    logo = cursor.getString(columns.logo)
  )
}
