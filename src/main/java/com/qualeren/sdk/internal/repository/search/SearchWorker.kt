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
import coroutines.ResultSubject
import functions.Callbacks
import io.reactivex.internal.functions.ObjectHelper as ObjectChecks
import helpers.SearchHelper
import operators.BackpressureOperator
import rx.ops.MapOperator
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
internal class SearchWorker(val results: ResultSubject<SearchResults>) {

    /**
     * Results are concatenated in this order: brands, products, suggestions, then vibes.
     */
    val searchers: List<SearchRepository2> = listOf(
        BrandSearchRepository(), ProductSearchRepository(), DatabaseSearcher(0), DatabaseSearcher(1)
    )

    /**
     * Every SearchTask pushed here runs through the pipeline built in init.
     */
    val queryRelay: Relay<SearchTask> = Relay()

    lateinit var imeHelper: KeyboardContextTracker
    lateinit var stopWords: DataStore
    lateinit var proxy: ProductDatabaseHolder
    lateinit var clientConfigLoader: ClientConfigRepository
    lateinit var mlClassifier: ProxyHolder
    val searchHelper: SearchHelper

    init {
        val appComp = DiComponents.framework as AppModule
        this.imeHelper = appComp.imeProvider.get()
        this.stopWords = appComp.clientProvider.get()
        this.proxy = appComp.dataSource
        this.clientConfigLoader = appComp.repositoryProvider.get()
        this.mlClassifier = appComp.mlProvider.get()
        this.searchHelper = SearchHelper(this.stopWords, this.proxy)

        // Throttle incoming searches, run them in the background and deliver on the main thread
        val unit = TimeUnit.MILLISECONDS
        val scheduler = Schedulers.background
        Objects.requireNonNull(unit, "unit is null")
        Objects.requireNonNull(scheduler, "scheduler is null")
        // Bursts of tasks are reduced to one search per 350 ms window.
        val throttled = ThrottleOperator(queryRelay, 350L, unit, scheduler, false)
        // Throws if the buffer size is not positive.
        ObjectChecks.verifyPositive(15, "bufferSize")
        val observed = ObserveOnOperator(throttled, scheduler, false, 15)
        // A task whose search is null throws here. Terms are split on single spaces with empty
        // pieces dropped, so "red  red shoe" gives {"red", "shoe"}.
        val mapped = MapOperator(observed) { searchTask: SearchTask ->
            val request = searchTask.search!!
            SearchResults(
                imeHelper.getLastUsedKeyboardPackageName(),
                request.channel,
                request.text,
                emptyList(),
                search(
                    RawSearchQuery(
                        request.text,
                        request.text.split(" ").filter { it.isNotEmpty() }.toSet(),
                        mlClassifier.getProxy(),
                        request.vibes,
                        request.categories,
                        request.channel,
                        searchHelper.filterWords(request.channel),
                        clientConfigLoader.getClientConfig().indexedSuggestionCategories.isEmpty() ||
                                !request.categories.intersect(
                                    clientConfigLoader.getClientConfig().indexedSuggestionCategories.toSet()
                                ).isNotEmpty(),
                        request.vibes.isNotEmpty()
                    )
                )
            )
        }
        val subscribed = SubscribeOnOperator(mapped, UiSchedulers.mainThread(), true)
        BackpressureOperator(subscribed).subscribe(
            LambdaSubscriber<SearchResults>({ }, { }, Callbacks.emptyAction, UnboundedRequest.INSTANCE)
        )
    }

    /**
     * Runs every searcher in list order and skips null results. The returned list is never null
     * but may be empty.
     */
    fun search(query: RawSearchQuery): List<SearchResult> {
        val result = mutableListOf<SearchResult>()
        searchers.forEach {
            it.search(query)?.let { s -> result.addAll(s) }
        }
        return result
    }

    /**
     * Counts the whole text, spaces included, against the channel minimum (default 4). For
     * example, "abc" is too short when no minimum is configured.
     */
    fun isQueryTooShort(search: Search): Boolean {
        val defaultMinLength = 4
        val minLength = clientConfigLoader.getClientConfig()
            .resolveConfig(search.channel, SearchMinLengthGetter)

        return search.text.length < (minLength ?: defaultMinLength)
    }

    /**
     * The callback is held weakly, so a queued task does not keep its owner reachable.
     */
    class SearchTask(
        val search: Search?,
        val callback: WeakReference<(SearchResults) -> Unit>?,
        val liveData: ResultSubject<SearchResults>
    )
}
