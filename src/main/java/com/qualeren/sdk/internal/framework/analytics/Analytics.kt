/*
 * Keeps per-uid click and impression counts in the database reached through
 * database.database.linkDao(). Each update runs inside asyncWithCallback. It reads the first row
 * for the uid and either raises one counter or inserts a new row starting at 1. trackImpression
 * also keeps in-memory state, impressionTimes, so it records at most one impression per uid in any
 * 60-second window. trackClick has no such limit. Exceptions inside the async work are wrapped in
 * MochaSdkException and passed to ok.a_2.a rather than thrown to the caller.
 */
package com.qualeren.sdk.internal.framework.analytics

import com.qualeren.sdk.MochaSdkException
import com.qualeren.sdk.internal.asyncWithCallback
import com.qualeren.sdk.internal.framework.database.AnalyticEntity
import com.qualeren.sdk.internal.framework.database.AnalyticUpdateClicksEntity
import com.qualeren.sdk.internal.framework.database.AnalyticUpdateImpressionsEntity
import com.qualeren.sdk.internal.framework.database.ProductDatabaseHolder
import coroutines.n_2
import zj.i_2
import zj.t_2

internal class Analytics(val database: ProductDatabaseHolder) {

    /**
     * Indexed through its a field by uid, holding the Long time of the last recorded impression;
     * kept only in memory, so each Analytics instance starts with no throttle history.
     */
    private val impressionTimes = n_2(2)

    fun trackClick(type: String, uid: String) {
        asyncWithCallback({
            try {
                val dao = database.database.linkDao()
                // Only the first matching row is used; an empty result means the uid has no record
                // yet and falls to the insert branch.
                val priorAnalytic = dao.findByUid(uid).firstOrNull()

                if (priorAnalytic != null) {
                    // Carries only the row id and the new click count, so the stored impressions
                    // stay as they were.
                    val newClick = AnalyticUpdateClicksEntity(
                        priorAnalytic.id,
                        priorAnalytic.clicks + 1
                    )
                    dao.updateClicks(newClick)
                } else {
                    val newAnalytic = AnalyticEntity(
                        type = type,
                        uid = uid,
                        clicks = 1,
                        impressions = 0
                    )
                    dao.insertAnalytic(newAnalytic)
                }
            } catch (e: Exception) {
                ok.a_2.a(MochaSdkException("Exception in Analytics::onClick: " + e.message, e))
            }
        }, null)
    }

    fun trackImpression(type: String, uid: String) {
        val last = impressionTimes.a[uid] as Long?
        val zone = t_2.u
        // now is compared against the stored Long values, with 1000 * 60 as the required gap.
        val now = i_2.O(zj.a_2.a_3(zone)).B(zone).E()

        // Record an impression only if the last one for this uid is old enough
        if ((last == null || (now - last) >= 1000 * 60)) {
            // The time is stored before the async write runs, so a second call inside the window
            // is skipped even if this write later fails. Example: last=0 and now=30000 is skipped;
            // now=60000 is recorded and stored.
            impressionTimes.a[uid] = now

            asyncWithCallback({
                try {
                    val dao = database.database.linkDao()
                    val priorAnalytic = dao.findByUid(uid).firstOrNull()

                    if (priorAnalytic != null) {
                        val newClick = AnalyticUpdateImpressionsEntity(
                            priorAnalytic.id,
                            priorAnalytic.impressions!! + 1
                        )
                        dao.updateImpressions(newClick)
                    } else {
                        val newAnalytic = AnalyticEntity(
                            type = type,
                            uid = uid,
                            clicks = 0,
                            impressions = 1
                        )
                        dao.insertAnalytic(newAnalytic)
                    }
                } catch (e: Exception) {
                    ok.a_2.a(MochaSdkException("Exception in Analytics::onImpression: " + e.message, e))
                }
            }, null)
        }
    }
}
