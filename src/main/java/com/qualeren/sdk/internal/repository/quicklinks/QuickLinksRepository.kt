/*
 * Builds the quick links shown to the user from the product database and publishes them through
 * quickLinksLiveData. On construction it pulls its collaborators from AppModule. It also
 * subscribes to quickLinksSubject, so each emission triggers getQuickLinks. A recompute scores
 * every stored quick link with its analytics value, keeps the 20 highest scores and emits those
 * links in descending score order. A database or scoring failure is reported, and the result then
 * holds only the links gathered before it.
 */
package com.qualeren.sdk.internal.repository.quicklinks

import android.annotation.SuppressLint
import com.qualeren.sdk.MochaSdkException
import com.qualeren.sdk.QuickLink
import com.qualeren.sdk.internal.DiComponents
import com.qualeren.sdk.internal.asyncWithCallback
import com.qualeren.sdk.internal.framework.analytics.AnalyticsEvents
import com.qualeren.sdk.internal.framework.database.ProductDatabaseHolder
import com.qualeren.sdk.internal.framework.di.AppModule
import com.qualeren.sdk.internal.framework.links.MochaLinkFactory
import com.qualeren.sdk.internal.framework.route.QuickLinkClickRoute
import java.util.Comparator

@SuppressLint("CheckResult")
internal class QuickLinksRepository {

    lateinit var proxy: ProductDatabaseHolder

    lateinit var quickLinksSubject: subjects.ResultHolder<List<QuickLink>>

    lateinit var impressionValue: AnalyticsEvents

    lateinit var linkFactory: MochaLinkFactory

    var autoRefresh = true

    var cacheEnabled = true

    lateinit var router: QuickLinkClickRoute

    /**
     * Holds the latest list of quick links.
     */
    val quickLinksLiveData = d1.o_2<List<QuickLink>>()

    init {
        (DiComponents.framework as AppModule).let {
            proxy = it.dataSource
            quickLinksSubject = it.quickLinksProvider.get()
            impressionValue = it.eventsProvider.get()
            linkFactory = it.mochaLinkFactory()
            router = it.quickLinkClickRouteProvider.get()

            // The emitted value is ignored; any emission alone causes a full recompute.
            quickLinksSubject.observeOn(fg.a_2.a())
                    .subscribeOn(fg.a_2.a())
                    .subscribe { getQuickLinks() }
        }
    }

    fun getQuickLinks() {
        // The database work runs in computeQuickLinks, and its result is handed to
        // quickLinksLiveData once it is ready.
        asyncWithCallback({ computeQuickLinks() }, { quickLinksLiveData.i(it) })
    }

    private fun computeQuickLinks(): List<QuickLink> {
            // The list is filled in database order; all sorting happens in the return expression.
            val reversedSortedQuickLinkPairs: MutableList<Pair<QuickLink, Double>> = ArrayList()

            try {
                val columns = proxy.database.quickLinkDao().getAll()
                for (item in columns) {
                    var impressionValue: Double = impressionValue.getAnalyticsValue(item)
                    // A NaN score becomes 0.0 because NaN compares neither greater nor smaller and
                    // would make PairScoreComparator inconsistent.
                    if (impressionValue.isNaN()) {
                        impressionValue = 0.0
                    }

                    val quickLink = QuickLink(
                            item.quickLinkEntity.uid,
                            item.quickLinkEntity.title,
                            linkFactory.createLink(item.quickLinkEntity.link),
                            item.quickLinkEntity.thumbnail,
                    )
                    reversedSortedQuickLinkPairs.add(Pair(quickLink, impressionValue))
                }
            } catch (e: Exception) {
                // Catching outside the loop keeps the pairs added before the failure, but the
                // failing row and all later rows are dropped.
                ok.a_2.a(MochaSdkException("Exception in QuickLinksRepository::getQuickLinkEntitiesWithImpressionValues: ${e.message}", e))
            }

        // Example: with 25 links, the 5 lowest scores are dropped by take(20); links with equal
        // scores keep database order because sortedWith is stable.
        return reversedSortedQuickLinkPairs
                .sortedWith(PairScoreComparator())
                .take(20)
                .map { ScoredQuickLink(it.first, it.second) }
                .sortedWith(ScoredQuickLinkComparator())
                .map { it.quickLink }
    }

    private class ScoredQuickLink(val quickLink: QuickLink, val score: Double) {

        override fun toString(): String = "${quickLink.title}/$score"
    }

    private class PairScoreComparator : Comparator<Pair<QuickLink, Double>?> {
        override fun compare(o1: Pair<QuickLink, Double>?, o2: Pair<QuickLink, Double>?): Int {
            // A null pair scores 0.0; a higher score compares as smaller, so it sorts first.
            val a = o1?.second ?: 0.0
            val b = o2?.second ?: 0.0
            return if (a > b) -1 else if (a < b) 1 else 0
        }
    }

    private class ScoredQuickLinkComparator : Comparator<ScoredQuickLink> {
        override fun compare(o1: ScoredQuickLink, o2: ScoredQuickLink): Int {
            // Swapping the operands makes Double.compareTo order from highest score to lowest.
            return o2.score.compareTo(o1.score)
        }
    }
}
