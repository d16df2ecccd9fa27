/*
 * Accepts search requests, screens them, and hands accepted ones to a SearchWorker built on the
 * shared results stream. Keyboard editor context updates are subscribed to at construction through
 * a SearchListener bound to this repository.
 */
package com.qualeren.sdk.internal.repository.search

import com.qualeren.sdk.MochaSdkException
import com.qualeren.sdk.Search
import com.qualeren.sdk.SearchChannel
import com.qualeren.sdk.SearchResults
import com.qualeren.sdk.internal.DiComponents
import com.qualeren.sdk.internal.framework.di.AppModule
import com.qualeren.sdk.internal.framework.ime.KeyboardContextTracker
import timber.log.Timber
import java.lang.ref.WeakReference

/** Exposes searches via [SearchResults] updates. */
internal class SearchRepository {

  /**
   * Declared before init, so it is already set when the worker is built from it.
   */
  val results = d1.o_2<SearchResults>()

  var resultsCallback: () -> Unit = {}

  lateinit var imeContext: KeyboardContextTracker

  val worker: SearchWorker

  init {
    imeContext = (DiComponents.framework as AppModule).keyboardContextTrackerProvider.get()
    worker = SearchWorker(results)
    imeContext.editorInfoSubject
        .k(fg.a_2.a())
        .h(fg.a_2.a())
        .i(
            SearchListener(this),
            kg.a_2.e,
            kg.a_2.c,
            kg.a_2.d,
        )
        .let { wg.e_2<Any>().a(it) }
  }

  fun search(search: Search, callback: ((SearchResults) -> Unit)?) {
    // The callback runs on every call, before any check, including calls that are then skipped.
    resultsCallback()

    if (!worker.results.hasObservers() && callback == null) {
      Timber.d("Won't search due to no observers or callback: text=${search.text}")
      return
    }
    // Only default-channel searches depend on the keyboard context; a disallowed context publishes
    // an empty result carrying the error instead of searching.
    if (search.channel == SearchChannel.defaultChannel &&
        !worker.imeContext.allowedContexts.contains(worker.imeContext.currentContext)) {
      val errorMsg =
          "Won't search due to disallowed keyboard context: text=${search.text}"
      Timber.d(errorMsg)
      worker.results.i(
          SearchResults(
              search = search,
              results = emptyList(),
              error = MochaSdkException(errorMsg),
              searchIgnored = false,
              searchCensored = false,
              searchTerms = emptySet(),
          )
      )
      return
    }
    // The callback is held weakly, so the worker can only call it while something else still holds
    // a strong reference to it.
    worker.queryRelay.onNext(
        SearchWorker.SearchTask(
            search,
            WeakReference(callback),
            worker.results,
        )
    )
  }

  fun reset(channel: SearchChannel) {
    // Publishes an empty-text search with no results and no error, replacing the last results for
    // that channel.
    val search = Search("", channel)
    results.i(
        SearchResults(
            search = search,
            results = emptyList(),
            error = null,
            searchIgnored = false,
            searchCensored = false,
            searchTerms = emptySet(),
        )
    )
  }
}
