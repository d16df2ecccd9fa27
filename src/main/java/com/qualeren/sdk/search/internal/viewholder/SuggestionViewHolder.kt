/*
 * Binds a text suggestion to a row in the theme's text color and routes clicks on the row, with
 * the adapter position, to the suggestion router. The view model is resolved once in init from the
 * search widget component. Bind only stores the suggestion and sets its text; it tracks no
 * impression and sets no shown flag.
 */
package com.qualeren.sdk.search.internal.viewholder

import android.view.View
import android.widget.TextView

import com.calsara.wrc.keyboard.R
import com.qualeren.sdk.Suggestion
import com.qualeren.sdk.internal.DiComponents
import com.qualeren.sdk.search.MochaSearchWidget
import com.qualeren.sdk.search.internal.SearchDependencies

internal class SuggestionViewHolder(
    view: View,
    private val theme: MochaSearchWidget.Theme
) : SearchViewHolder(view) {

    private val textView: TextView = view.findViewById(R.id.text_view)!!
    internal val viewModel: SearchDependencies
    var suggestion: Suggestion? = null

    /** Shows [suggestion]; [prefix] is the typed text it completes. */
    fun bind(suggestion: Suggestion, prefix: String?) {
        this.suggestion = suggestion
        textView.text = suggestion.text
        textView.setTextColor(theme.colorText)
    }

    override val logName: String?
        get() = suggestion?.logName

    init {
        val component = DiComponents.searchWidget
        viewModel = component.viewModelProvider.get()
        view.setOnClickListener {
            // Clicks that come before the first bind find no suggestion, so nothing is routed.
            suggestion?.let {
                viewModel.suggestionRouter.onSuggestionClick(
                    it, adapterPosition
                )
            }
        }
    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
