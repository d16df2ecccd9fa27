/*
 * Collects the click routers and repositories the search widget uses, pulling them from the
 * globally held DI components when an instance is created. Two private holders do the lookups:
 * Repositories reads DiComponents.appComponent and Routers reads DiComponents.framework. The
 * router properties are copied out during construction, while the repositories stay hidden behind
 * small methods that register QA dump listeners, set the search results callback and read
 * quick-link flags.
 */
package com.qualeren.sdk.search.internal

import com.qualeren.sdk.internal.DiComponents
import com.qualeren.sdk.internal.di.component.RepositoryComponent
import com.qualeren.sdk.internal.framework.di.AppModule
import com.qualeren.sdk.internal.framework.route.BrandClickRoute
import com.qualeren.sdk.internal.framework.route.ProductClickRoute
import com.qualeren.sdk.internal.framework.route.QuickLinkClickRoute
import com.qualeren.sdk.internal.framework.route.SuggestionClickRoute
import com.qualeren.sdk.internal.framework.route.ThrottledSignal
import com.qualeren.sdk.internal.repository.ime.KeyboardContextResolver
import com.qualeren.sdk.internal.repository.qa.DumpCallback
import com.qualeren.sdk.internal.repository.qa.QaRepository
import com.qualeren.sdk.internal.repository.quicklinks.QuickLinksRepository
import com.qualeren.sdk.internal.repository.search.SearchRepository

/** Dependencies for search widget implementation. */
internal class SearchDependencies {
  /* ktlint-disable */
  private val repositories = Repositories()
  /**
   * Routers must be initialised before the router properties below, because their initialisers
   * read from it in declaration order.
   */
  private val routers = Routers()
  internal val brandRouter: BrandClickRoute = routers.brandRouter
  internal val productRouter: ProductClickRoute = routers.productRouter
  internal val quickLinkRouter: QuickLinkClickRoute = routers.quickLinkRouter
  internal val suggestionRouter: SuggestionClickRoute = routers.suggestionRouter
  internal val actionRouter: ThrottledSignal = routers.actionRouter

  /**
   * Drops whatever dump callback is stored for this target.
   */
  fun removeQaListener(dumpTarget: QaRepository.DumpTarget) {
    repositories.qaRepository.dumpCallbacks.remove(dumpTarget)
  }

  /**
   * Stores the callback under its dump target, so adding again for the same target replaces the
   * earlier callback.
   */
  fun addQaListener(dumpTarget: QaRepository.DumpTarget, callback: DumpCallback) {
    repositories.qaRepository.dumpCallbacks.put(dumpTarget, callback)
  }

  /**
   * Only one results callback is held, so each call replaces the previous one.
   */
  fun setSearchCallback(callback: () -> Unit) {
    repositories.searchRepository.resultsCallback = callback
  }

  /**
   * Reports the quick-links repository's autoRefresh flag as is.
   */
  fun isQuickLinksVisible(): Boolean {
    return repositories.quickLinksRepository.autoRefresh
  }

  /**
   * Reports the quick-links repository's cacheEnabled flag as is.
   */
  fun isQuickLinksPinned(): Boolean {
    return repositories.quickLinksRepository.cacheEnabled
  }

  private class Repositories {
    lateinit var qaRepository: QaRepository
    lateinit var searchRepository: SearchRepository
    lateinit var quickLinksRepository: QuickLinksRepository
    lateinit var imeRepository: KeyboardContextResolver

    /**
     * If appComponent is null, nothing is assigned and the first read of any of these lateinit
     * properties throws UninitializedPropertyAccessException.
     */
    init {
      DiComponents.appComponent?.let {
        val component = it as RepositoryComponent
        quickLinksRepository = component.quickLinksRepository.get()
        qaRepository = component.qaRepository.get()
        imeRepository = component.imeRepository.get()
        searchRepository = component.searchRepository.get()
      }
    }
  }

  private class Routers {
    lateinit var brandRouter: BrandClickRoute
    lateinit var productRouter: ProductClickRoute
    lateinit var quickLinkRouter: QuickLinkClickRoute
    lateinit var suggestionRouter: SuggestionClickRoute
    lateinit var actionRouter: ThrottledSignal

    init {
      // Unlike Repositories, there is no null check here, and the cast throws if framework is not
      // an AppModule.
      val component = DiComponents.framework as AppModule
      brandRouter = component.brandClickRouteProvider.get()
      productRouter = component.productClickRouteProvider.get()
      quickLinkRouter = component.quickLinkClickRouteProvider.get()
      suggestionRouter = component.suggestionClickRouteProvider.get()
      actionRouter = component.routerProvider.get()
    }
  }
}
