/*
 * Coordinates searches in two ways. The search method synchronously merges results from four
 * repositories. The pipeline built in init processes SearchTask objects pushed into queryRelay: it
 * throttles them, runs each through SearchListener on a background scheduler, and hands the
 * results over on the main thread. The dependencies come from AppModule in init, and queryCache
 * must be built after stopWords and proxy are assigned.
 */
package com.qualeren.sdk.internal.repository.search

import android.annotation.SuppressLint
import com.qualeren.sdk.Search
import com.qualeren.sdk.SearchResult
import com.qualeren.sdk.SearchResults
import com.qualeren.sdk.internal.DiComponents
import com.qualeren.sdk.internal.framework.data.ClientConfigRepository
import com.qualeren.sdk.internal.framework.data.DataStore
import com.qualeren.sdk.internal.framework.data.SearchMinLengthGetter
import com.qualeren.sdk.internal.framework.database.ProductDatabaseHolder
import com.qualeren.sdk.internal.framework.di.AppModule
import com.qualeren.sdk.internal.framework.ime.KeyboardContextTracker
import com.qualeren.sdk.internal.framework.ml.ProxyHolder
import functions.Callbacks
import io.reactivex.internal.functions.ObjectHelper as ObjectChecks
import operators.BackpressureOperator
import io.reactivex.internal.operators.flowable.FlowableMap as MapOperator
import io.reactivex.internal.operators.flowable.FlowableObserveOn as ObserveOnOperator
import io.reactivex.internal.operators.flowable.FlowableSubscribeOn as SubscribeOnOperator
import io.reactivex.internal.operators.flowable.FlowableThrottleLatest as ThrottleOperator
import rx.ops.UnboundedRequest
import reactive.Relay
import schedulers.Schedulers
import io.reactivex.internal.subscribers.LambdaSubscriber
import io.reactivex.android.schedulers.AndroidSchedulers as UiSchedulers
import java.lang.ref.WeakReference
import java.util.Objects
import java.util.concurrent.TimeUnit

@SuppressLint("CheckResult")
internal class SearchWorker(val results: d1.o_2<SearchResults>) {

    /**
     * The list order fixes the result order in search: brand, product, suggestion, then vibe
     * results.
     */
    val searchers: List<SearchRepository2> = listOf(
        BrandSearchRepository(), ProductSearchRepository(), DatabaseSearcher(0), DatabaseSearcher(1)
    )

    val queryRelay: Relay<SearchTask> = Relay()

    lateinit var imeContext: KeyboardContextTracker
    lateinit var stopWords: DataStore
    lateinit var proxy: ProductDatabaseHolder
    lateinit var clientConfigLoader: ClientConfigRepository
    lateinit var machineLearning: ProxyHolder
    /**
     * Built in init from stopWords and proxy, so it has to come after those two assignments.
     */
    val queryCache: FilteredTermsStore

    init {
        val appComp = DiComponents.framework as AppModule
        this.imeContext = appComp.keyboardContextTrackerProvider.get()
        this.stopWords = appComp.dataStoreProvider.get()
        this.proxy = appComp.dataSource
        this.clientConfigLoader = appComp.repositoryProvider.get()
        this.machineLearning = appComp.proxyProvider.get()
        this.queryCache = FilteredTermsStore(this.stopWords, this.proxy)

        // Throttle incoming searches, run them in the background and deliver on the main thread
        val unit = TimeUnit.MILLISECONDS
        val scheduler = Schedulers.background
        Objects.requireNonNull(unit, "unit is null")
        Objects.requireNonNull(scheduler, "scheduler is null")
        // throttleLatest passes the first task at once and then only the newest task from each 350
        // ms window. For example, tasks at 0, 100 and 200 ms deliver the 0 ms task immediately and
        // the 200 ms task later, while the 100 ms task is dropped.
        val throttled = ThrottleOperator(queryRelay, 350L, unit, scheduler, false)
        ObjectChecks.verifyPositive(15, "bufferSize")
        // Buffers up to 15 tasks when moving to the scheduler; verifyPositive above throws if this
        // size is not positive.
        val observed = ObserveOnOperator(throttled, scheduler, false, 15)
        // A task whose search is null throws here. Each task is searched by the worker's
        // SearchListener, which pairs the task with its results; a search that fails is answered
        // with its error and no results, so the stream goes on to the next task.
        val mapped = MapOperator(observed) { searchTask: SearchTask ->
            try {
                @Suppress("UNCHECKED_CAST")
                SearchListener(this).apply(searchTask) as Pair<SearchTask, SearchResults>
            } catch (e: Exception) {
                searchTask to SearchResults(searchTask.search!!, emptyList(), e, false, false, emptySet())
            }
        }
        val subscribed = SubscribeOnOperator(mapped, UiSchedulers.mainThread(), true)
        val delivered = ObserveOnOperator(subscribed, UiSchedulers.mainThread(), false, 15)
        // Each result goes to the task's live data and to its callback, if that is still held.
        BackpressureOperator(delivered).subscribe(
            LambdaSubscriber<Pair<SearchTask, SearchResults>>({ (task, searchResults) ->
                task.liveData.i(searchResults)
                // The live data is always updated, but the callback runs only while its lambda is
                // still strongly held elsewhere.
                task.callback?.get()?.invoke(searchResults)
            }, { }, Callbacks.emptyAction, UnboundedRequest.INSTANCE)
        )
    }

    /**
     * Exceptions from a searcher are not caught here; a null result is skipped, so the returned
     * list is never null but may be empty.
     */
    fun search(query: RawSearchQuery): List<SearchResult> {
        val result = mutableListOf<SearchResult>()
        searchers.forEach {
            it.search(query)?.let { s -> result.addAll(s) }
        }
        return result
    }

    fun isQueryTooShort(search: Search): Boolean {
        val defaultMinLength = 4
        val minLength = clientConfigLoader.getClientConfig()
            .resolveConfig(search.channel, SearchMinLengthGetter)

        // Compares the raw text length. For example, with no configured minimum, the text "cof"
        // has length 3, which is below 4, so the query is too short.
        return search.text.length < (minLength ?: defaultMinLength)
    }

    class SearchTask(
        val search: Search?,
        val callback: WeakReference<(SearchResults) -> Unit>?,
        val liveData: d1.o_2<SearchResults>
    )
}
