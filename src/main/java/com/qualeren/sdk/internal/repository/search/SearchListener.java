/*
 * One callback class serves four kinds of owner: the constructor that is called records a mode
 * number and the owner object, and accept() casts the owner and its argument according to that
 * mode. apply() runs a search for a SearchWorker task. It looks up the query text in the worker's
 * query cache and builds a raw query. It runs the search, and in the browser keyboard context it
 * runs it again without categories when nothing matches. It then pairs the task with the wrapped
 * results. accept() resets a repository's channel, publishes widget state now or after a delay, or
 * forwards results to the shop SDK.
 */
package com.qualeren.sdk.internal.repository.search;

import android.view.inputmethod.EditorInfo;

import com.qualeren.sdk.KeyboardContext;
import com.qualeren.sdk.Search;
import com.qualeren.sdk.SearchChannel;
import com.qualeren.sdk.SearchResult;
import com.qualeren.sdk.SearchResults;
import com.qualeren.sdk.internal.framework.ime.KeyboardContextTracker;
import com.qualeren.sdk.search.internal.SearchWidgetState;
import com.qualeren.sdk.search.internal.SearchWidgetViewModel;
import com.qualeren.sdk.shop.MochaShopSdk;

import collections.EmptyList;
import collections.ListUtils;

import kotlin.Pair;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import logging.Logger;

import kotlin.jvm.internal.Intrinsics;

import rx.Consumer2;
import rx.Function;

import tasks.PublishStateTask;

public final class SearchListener implements Function, Consumer2 {
  /**
   * Selects the accept() branch: 0 is the repository, 1 the search worker, 2 the widget view model
   * and 3 the shop SDK. Only the constructors set it.
   */
  public final int mode;
  /**
   * The object the callbacks act on. Its runtime type must match mode, because apply() and
   * accept() cast it without checking.
   */
  public final Object owner;

  public SearchListener(SearchRepository searchRepository) {
    this.mode = 0;
    this.owner = searchRepository;
  }

  public SearchListener(SearchWorker searchWorker) {
    this.mode = 1;
    this.owner = searchWorker;
  }

  public SearchListener(SearchWidgetViewModel searchWidgetViewModel) {
    this.mode = 2;
    this.owner = searchWidgetViewModel;
  }

  public SearchListener(MochaShopSdk mochaShopSdk) {
    this.mode = 3;
    this.owner = mochaShopSdk;
  }

  @Override
  public Object apply(Object obj) {
    // apply() assumes the SearchWorker constructor was used. With any other owner this cast throws
    // ClassCastException.
    SearchWorker searchWorker = (SearchWorker) this.owner;
    SearchWorker.SearchTask searchTask = (SearchWorker.SearchTask) obj;
    Search search = searchTask.getSearch();
    search.getText();
    Objects.toString(search.getChannel());
    Logger.Tree[] trees = Logger.trees;
    // The cache result supplies the term set that goes into the raw query, and later the
    // filtered-words flag and term set stored in the results.
    FilteredTermsStore.Result cacheResult = searchWorker.getQueryCache().lookup(search.getText());
    // True only for non-empty text whose cache lookup returned no terms. For example, "ab" with an
    // empty term set gives true, while empty text gives false whatever the cache holds.
    boolean hitQueryCache = search.getText().length() > 0
        && cacheResult.getTerms().isEmpty();
    RawSearchQuery raw = search.toRawSearchQuery(cacheResult.getTerms());
    KeyboardContextTracker imeContext = searchWorker.imeContext;
    // imeContext is injected after construction. Reading it before injection fails with an
    // uninitialized-property error that names the field.
    if (imeContext == null) {
      Intrinsics.throwUninitializedPropertyAccessException("imeContext");
      throw null;
    }
    List<SearchResult> results;
    // Only the browser keyboard context narrows the search by category. Every other context runs
    // one plain search.
    if (Intrinsics.areEqual(imeContext.getCurrentContext(), KeyboardContext.BROWSER.INSTANCE)) {
      if (searchWorker.machineLearning == null) {
        Intrinsics.throwUninitializedPropertyAccessException("machineLearningFeature");
        throw null;
      }
      // Narrow the search to the identified categories, falling back to all categories
      EmptyList categoryList = EmptyList.INSTANCE;
      Intrinsics.stringPlus("Identified categories: ", ListUtils.joinToString(categoryList, ",", null,
          null, 0, null, null, 62));
      // The category list is copied into an array so it can be passed as varargs to categories().
      String[] categories = categoryList.toArray(new String[0]);
      search.categories(Arrays.copyOf(categories, categories.length));
      results = searchWorker.search(raw);
      // When the narrowed search finds nothing and the query is long enough, categories() is
      // called with no arguments and the same raw query runs again. A short query keeps the empty
      // result.
      if (results.isEmpty() && !searchWorker.isQueryTooShort(search)) {
        search.categories();
        results = searchWorker.search(raw);
      }
    } else {
      results = searchWorker.search(raw);
    }
    boolean hasPartialCache = cacheResult.getHasFilteredWords();
    Set<String> brandIds = cacheResult.getTerms();
    // The third argument is null. The cache flags and term set are carried along with the results.
    SearchResults searchResults = new SearchResults(search, results, null, hitQueryCache, hasPartialCache,
        brandIds);
    search.getText();
    searchResults.toString();
    // Returning the task alongside its results keeps both available to whatever consumes this
    // function's output.
    return new Pair<>(searchTask, searchResults);
  }

  @Override
  public void accept(Object t) {
    // Only modes 0 and 2 have their own branches. Every other mode value reaches the default
    // branch, which casts the owner to MochaShopSdk.
    switch (this.mode) {
      case 0: {
        final SearchRepository searchRepository = (SearchRepository) this.owner;
        final EditorInfo inputInfo = (EditorInfo) t;
        // Each event in this mode resets the repository to the default search channel.
        searchRepository.reset(SearchChannel.defaultChannel);
        return;
      }

      case 2: {
        final SearchWidgetViewModel searchWidgetViewModel = (SearchWidgetViewModel) this.owner;
        final SearchWidgetViewModel.ProcessedData processedData = (SearchWidgetViewModel.ProcessedData) t;
        List<SearchWidgetState.StateType> searchStates = SearchWidgetViewModel.searchStates;
        final SearchWidgetViewModel.SearchWidgetInput input2 = processedData.getData();
        final SearchWidgetState searchWidgetState = processedData.getComputedState();
        // While the user is deleting, publishing is debounced. Pending handler messages are
        // dropped and the state is published after 1000 ms, so a burst of deletions produces one
        // publish, from the last event.
        if (processedData.isDeleting()) {
          searchWidgetViewModel.getMainHandler().removeCallbacksAndMessages(null);
          searchWidgetViewModel.getMainHandler().postDelayed(
              new PublishStateTask(searchWidgetViewModel, input2, searchWidgetState), 1000L);
        } else {
          // Input that is not a deletion cancels any pending delayed publish first, so a stale
          // deleting state cannot overwrite the state published here.
          searchWidgetViewModel.getMainHandler().removeCallbacksAndMessages(null);
          searchWidgetViewModel.publishState(input2, searchWidgetState);
        }
        return;
      }

      default:
        // Delegates to the shop SDK's static handler, passing the owner and the results holder.
        MochaShopSdk.handleResults((MochaShopSdk) this.owner, (MochaShopSdk.SearchResultsHolder) t);
        return;
    }
  }
}
