/*
 * Turns incoming quick links and search results into SearchWidgetState snapshots for the search
 * widget. emitInput wraps raw data in a SearchWidgetInput and hands it to inputEmitter.
 * computeState sorts an input into one of five state types, and createState stamps the prior state
 * type and forceExpanded onto it. publishState then records the state as currentState, fires
 * shown-events and pushes it into stateLiveData. Subclasses change the sorting by overriding
 * computeState and forceExpanded.
 */
package com.qualeren.sdk.search.internal

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.text.Spanned
import androidx.lifecycle.LiveData
import stream.ResultHolder
import com.calsara.wrc.keyboard.R
import com.qualeren.sdk.QuickLink
import com.qualeren.sdk.SearchResult
import com.qualeren.sdk.SearchResults
import com.qualeren.sdk.Suggestion
import com.qualeren.sdk.events.SdkQuickLinksShownEvent
import com.qualeren.sdk.events.SdkResultsShownEvent
import com.qualeren.sdk.search.internal.SearchWidgetState.StateType
import com.qualeren.sdk.search.internal.SearchWidgetState.ViewConfig
import reporting.ErrorReporter
import com.qualeren.sdk.search.internal.SearchDependencies as Dependencies
import com.qualeren.sdk.search.internal.SearchLayoutSizes as LayoutSizes
import app.events.EventConsumer
import app.search.SyncResultConsumer
import androidx.lifecycle.Observer
import coroutines.ResultSubject
import jobs.ConfigJob
import com.qualeren.sdk.Brand

internal open class SearchWidgetViewModel(
    val context: Context,
    val sdkContext: Dependencies,
    val textProvider: LayoutSizes
) {

    /**
     * Receives each input from emitInput. While it is null, emitted input is dropped.
     */
    var inputEmitter: ResultHolder<SearchWidgetInput>? = null
    var config: ConfigJob? = null
    /**
     * The last published state. publishState sets it, and createState reads it as previousType.
     */
    var currentState: SearchWidgetState? = null

    var onChange: () -> Unit = {}
    var update: Boolean = true
    /**
     * Bound to the main looper, so anything posted through it runs on the main thread.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    @Suppress("UNCHECKED_CAST")
    val quickLinksFlow: Observer<List<QuickLink>> = SyncResultConsumer(this) as Observer<List<QuickLink>>
    @Suppress("UNCHECKED_CAST")
    val resultsFlow: Observer<SearchResults> = EventConsumer(this) as Observer<SearchResults>
    val stateLiveData: LiveData<SearchWidgetState> = ResultSubject()
    /**
     * ReemitInputAction passes this stored data back through emitInput.
     */
    @JvmField var quickLinks: List<QuickLink>? = null
    @JvmField var searchResults: SearchResults? = null
    @JvmField var deleting = false

    /**
     * Set to swallow the next search results, which then neither reach the widget nor replace the
     * stored ones.
     */
    @JvmField var shouldNotify = false

    /**
     * The branches are tried in order, so a list with exactly one brand becomes SINGLE_BRAND even
     * when it also holds suggestions. Example: quick links present, blank query, uncensored
     * results [Brand A, Brand B, Suggestion s]. Quick links are skipped because there are results,
     * the two brands miss SINGLE_BRAND, and the list is not all suggestions. The input therefore
     * becomes BRANDS_SUGGESTIONS with items [A, B], or with suggestionsWithText and brand items
     * [A, B] while deleting.
     */
    open fun computeState(data: SearchWidgetInput): SearchWidgetState {
        if (data.hasQuickLinks() && data.searchText.isNullOrBlank() &&
            (!data.hasResults() || data.searchResults?.searchCensored == true)
        ) {
            // Taken only when quick links exist, the query is null or blank, and the results are
            // empty or marked censored. At most 18 links are kept.
            return createState(
                data,
                StateType.QUICKLINKS,
                data.quickLinks?.take(18) ?: emptyList(),
                brands = null,
                ViewConfig(
                    showHeader = true,
                    showFooter = true,
                    heightProvider = textProvider::quickLinkSize,
                    showDivider = false,
                    title = null,
                    styledTitle = null
                )
            )
        }
        // count is null when there are no results, so only a list with exactly one Brand matches.
        // While deleting, suggestions fill the main list, the brand moves to brandItems, the
        // footer is hidden and the title is styled.
        return if (data.searchResults?.results?.count { it is Brand } == 1) {
            val deleting = data.deleting
            val items = if (deleting) data.suggestionsWithText else data.singleBrandList
            val brands = if (deleting) data.singleBrandList else null
            createState(
                data,
                StateType.SINGLE_BRAND,
                items,
                brands,
                ViewConfig(
                    showHeader = true,
                    showFooter = !deleting,
                    heightProvider = {
                        textProvider.quickLinkSizeFor(deleting)
                    },
                    showDivider = true,
                    title = if (deleting) null else context.resources.getString(R.string.mocha_search_widget_brands_featuring),
                    styledTitle = if (deleting) buildSearchLinkText(data.searchText) else null
                )
            )
        } else if (data.hasResults() && data.searchResults?.results?.all { it is Suggestion } == true) {
            // Reached only with a non-empty list made up entirely of Suggestion items.
            createState(
                data,
                StateType.SUGGESTIONS,
                data.suggestionsWithText,
                brands = null,
                ViewConfig(
                    showHeader = true,
                    showFooter = false,
                    heightProvider = {
                        textProvider.suggestionSizeFor(data.deleting)
                    },
                    showDivider = true,
                    context.resources.getString(R.string.mocha_search_widget_results),
                    null
                )
            )
        } else if (data.hasResults()) {
            // Covers any other non-empty list: zero or several brands mixed with other results.
            // When not deleting, the brands themselves fill the main item list.
            val deleting = data.deleting
            val suggestions = if (deleting) data.suggestionsWithText else data.brands
            val brands = if (deleting) data.brands else null
            createState(
                data,
                StateType.BRANDS_SUGGESTIONS,
                suggestions,
                brands,
                ViewConfig(
                    showHeader = true,
                    showFooter = !deleting,
                    heightProvider = {
                        textProvider.quickLinkSizeFor(deleting)
                    },
                    showDivider = true,
                    title = if (deleting) null else context.resources.getString(R.string.mocha_search_widget_brands_featuring),
                    styledTitle = if (deleting) buildSearchLinkText(data.searchText) else null
                )
            )
        } else {
            // There are no results and the quick-links case did not apply, so nothing is shown and
            // the height is zero.
            createEmptyState(data)
        }
    }

    /**
     * previousType comes from currentState at call time. searchKeywords comes from the results'
     * searchTerms and is null when there are no results.
     */
    fun createState(
        inputData: SearchWidgetInput,
        state: StateType,
        suggestions: List<SearchResult>,
        brands: List<SearchResult>?,
        view: ViewConfig
    ): SearchWidgetState {

        return SearchWidgetState(
            state,
            this.currentState?.type,
            inputData.searchText,
            inputData.searchResults?.searchTerms,
            suggestions,
            brands,
            view,
            forceExpanded
        )
    }

    /**
     * Stores the state first, so the next createState sees it as previous. The quick-links event
     * fires on every QUICKLINKS state while quick links are visible. The results event fires only
     * on entering a results type from EMPTY or QUICKLINKS while pinned. It never fires for the
     * first state, because previousType is null then.
     */
    fun publishState(data: SearchWidgetInput, state: SearchWidgetState) {
        currentState = state
        deleting = data.deleting
        if (state.type == StateType.QUICKLINKS &&
            sdkContext.isQuickLinksVisible()
        ) {
            if (sdkContext.isQuickLinksVisible()) {
                sdkContext.actionRouter.visibleState.i(true)
                val event = SdkQuickLinksShownEvent()
                ErrorReporter.get().trackEvent(event)
            }
        } else if (state.type in StateType.SuggestionsTypes &&
            state.previousType != null &&
            state.previousType !in StateType.SuggestionsTypes &&
            sdkContext.isQuickLinksPinned()
        ) {
            if (sdkContext.isQuickLinksPinned()) {
                sdkContext.actionRouter.enabledState.i(true)
                val event = SdkResultsShownEvent()
                ErrorReporter.get().trackEvent(event)
            }
        }
        (stateLiveData as ResultSubject<SearchWidgetState>).update(state)
    }

    fun emitInput(quickLinks: List<QuickLink>?, results: SearchResults?, deleting: Boolean) {
        // When forceExpanded is non-null, it replaces the deleting flag in the emitted input.
        inputEmitter?.emit(SearchWidgetInput(quickLinks, results, forceExpanded ?: deleting))
    }

    // Carries the shown flag over from results of the previous list with the same log name.
    fun copyShownFlags(items: List<SearchResult>, previous: List<SearchResult>?) {
        if (previous == null) {
            return
        }
        for (result in items) {
            // The first entry with an equal log name wins, so with duplicate names in previous
            // only that entry's flag is copied. Items with no match keep their own flag.
            val match = previous.firstOrNull { it.logName == result.logName }
            if (match != null) {
                result.hasShown = match.hasShown
            }
        }
    }

    fun createEmptyState(data: SearchWidgetInput): SearchWidgetState {
        return createState(
            data,
            StateType.EMPTY,
            emptyList(),
            brands = null,
            ViewConfig(
                showHeader = false,
                showFooter = false,
                heightProvider = { 0 },
                showDivider = false,
                title = null,
                styledTitle = null
            )
        )
    }

    /**
     * Null here, so emitInput keeps the caller's deleting flag and states carry null.
     */
    open val forceExpanded: Boolean?
        get() = null

    /**
     * Puts the text, or an empty string for null, in bold quotes and substitutes it into the
     * string resource before parsing the HTML. FROM_HTML_MODE_LEGACY exists only from API 24, so
     * older releases use the one-argument form.
     */
    fun buildSearchLinkText(text: String?): Spanned {
        val linkTemplate = "<b>\"${text.orEmpty()}\"</b>"
        val linkText = context.resources.getString(R.string.mocha_search_widget_see_here, linkTemplate)
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(linkText, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(linkText)
        }
    }

    companion object {
        /**
         * Holds the same three types as StateType.SuggestionsTypes, in another order.
         */
        @JvmField
        val searchStates: List<StateType> =
            listOf(StateType.SINGLE_BRAND, StateType.SUGGESTIONS, StateType.BRANDS_SUGGESTIONS)
    }

    /**
     * Pairs an input with its computed state. Equality and hashing cover all three fields, with
     * isDeleting hashed as 1 or 0.
     */
    class ProcessedData(
        val data: SearchWidgetInput,
        val computedState: SearchWidgetState,
        val isDeleting: Boolean
    ) {
        override fun toString(): String {
            return StringBuilder("""ProcessedData(data=""").append(data)
                .append(", computedState=").append(computedState)
                .append(", isDeleting=").append(isDeleting).append(')').toString()
        }

        override fun hashCode(): Int {
            var result = data.hashCode()
            result = 31 * result + computedState.hashCode()
            result = 31 * result + if (isDeleting) 1 else 0
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ProcessedData) return false
            if (data != other.data) return false
            if (computedState != other.computedState) return false
            if (isDeleting != other.isDeleting) return false
            return true
        }
    }

    class SearchWidgetInput constructor(
        val quickLinks: List<QuickLink>?,
        val searchResults: SearchResults?,
        val deleting: Boolean
    ) {
        /**
         * Returns false for both null and empty quick links.
         */
        fun hasQuickLinks(): Boolean {
            return null != quickLinks && !quickLinks.isEmpty()
        }

        val brands: List<SearchResult>
            get() = searchResults?.results?.filterIsInstance<Brand>() ?: emptyList()

        fun hasResults(): Boolean {
            return searchResults?.results?.isNotEmpty() == true
        }

        val searchText: String?
            get() = searchResults?.search?.text

        val singleBrandList: List<SearchResult>
            get() = searchResults?.results?.filterIsInstance<Brand>()?.take(1) ?: emptyList()

        val suggestionsWithText: List<SearchResult>
            get() {
                // Keeps up to 7 suggestions. When the query is non-blank and no kept suggestion
                // equals Suggestion(query), the query goes first, giving up to 8 items. Example:
                // query "tea" with suggestions [green, black] gives [tea, green, black]. If a kept
                // suggestion already equals the query, the list is returned unchanged.
                val resultList = searchResults?.results?.filterIsInstance<Suggestion>().orEmpty().take(7)
                val query = searchText?.takeIf { it.isNotBlank() }?.let { Suggestion(it) }
                val results = resultList.let {
                    it.takeIf { list ->
                        query == null || list.any { item -> item == query }
                    } ?: (listOfNotNull(query) + it)
                }
                return results
            }
    }
}
