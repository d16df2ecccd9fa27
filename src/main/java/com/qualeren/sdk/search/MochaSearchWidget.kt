package com.qualeren.sdk.search

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.events.EventConsumer
import com.calsara.wrc.keyboard.R
import com.qualeren.sdk.internal.DiComponents
import com.qualeren.sdk.internal.di.component.RepositoryComponent
import com.qualeren.sdk.internal.repository.search.SearchListener
import com.qualeren.sdk.search.internal.CustomRecyclerView
import com.qualeren.sdk.search.internal.SearchResultsAdapter
import com.qualeren.sdk.search.internal.SearchWidgetState
import com.qualeren.sdk.search.internal.SearchWidgetViewModel
import io.reactivex.rxjava3.core.Observable
import jobs.ConfigJob
import stream.ResultHolder

/**
 * The search widget that the keyboard shows above the keys: the quick links, brands, products and
 * suggestions of the current search, as the search graph's view model lays them out. While it is
 * attached it follows the quick links and the search results, and a click on a row is routed.
 */
@Keep
class MochaSearchWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /** The colours the rows are drawn in. */
    class Theme(@ColorInt val colorText: Int)

    private val theme = Theme(ContextCompat.getColor(context, R.color.mocha_search_widget_text))
    private val viewModel: SearchWidgetViewModel = DiComponents.searchWidget.searchResultsProvider.get()
    private val titleView = TextView(context)
    private val results = CustomRecyclerView(context, null)
    private val adapter = SearchResultsAdapter(theme, { viewModel.deleting }, context)
    private val stateObserver = EventConsumer(this)

    init {
        results.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        results.adapter = adapter
        addView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(titleView)
            addView(results)
        })
        visibility = View.GONE
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val repositories = DiComponents.appComponent as RepositoryComponent
        val quickLinks = repositories.quickLinksRepository.get()
        // Each input is laid out by the view model and published through its listener.
        viewModel.config = ConfigJob(
            Observable.create<SearchWidgetViewModel.SearchWidgetInput> { viewModel.inputEmitter = ResultHolder(it) }
                .map { SearchWidgetViewModel.ProcessedData(it, viewModel.computeState(it), it.deleting) }
                .subscribe(SearchListener(viewModel)),
        )
        viewModel.stateLiveData.observeForever(stateObserver)
        quickLinks.quickLinksLiveData.observeForever(viewModel.quickLinksFlow)
        repositories.searchRepository.get().results.observeForever(viewModel.resultsFlow)
        quickLinks.getQuickLinks()
    }

    override fun onDetachedFromWindow() {
        val repositories = DiComponents.appComponent as RepositoryComponent
        repositories.quickLinksRepository.get().quickLinksLiveData.removeObserver(viewModel.quickLinksFlow)
        repositories.searchRepository.get().results.removeObserver(viewModel.resultsFlow)
        viewModel.stateLiveData.removeObserver(stateObserver)
        viewModel.config?.cancel()
        viewModel.inputEmitter = null
        super.onDetachedFromWindow()
    }

    companion object {
        /** Shows [state]: its rows, its title, and nothing at all when it is empty. */
        @JvmStatic
        @JvmName("observeState")
        internal fun observeState(widget: MochaSearchWidget, state: SearchWidgetState) {
            widget.adapter.query = state
            widget.adapter.submitList(state.items.filterNotNull())
            widget.titleView.text = state.view.styledTitle ?: state.view.title
            widget.titleView.visibility = if (state.view.showHeader) View.VISIBLE else View.GONE
            widget.visibility = if (state.type == SearchWidgetState.StateType.EMPTY) View.GONE else View.VISIBLE
        }
    }
}
