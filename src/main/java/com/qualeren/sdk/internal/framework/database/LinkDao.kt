/*
 * Declares link analytics storage: click and impression updates, inserts, and lookup of all rows
 * for a uid.
 */
package com.qualeren.sdk.internal.framework.database

internal interface LinkDao {

  fun updateClicks(uid: AnalyticUpdateClicksEntity)

  fun updateImpressions(uid: AnalyticUpdateImpressionsEntity)

  fun insertAnalytic(entity: AnalyticEntity)

  fun findByUid(uid: String): List<AnalyticEntity>
}
