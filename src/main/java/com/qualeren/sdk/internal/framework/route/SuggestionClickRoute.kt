/*
 * Passes a SuggestionClickEvent to suggestionClicks, then builds a destination from the client
 * config's search URL format and navigates there. If the format is null, there is no destination
 * and no navigation.
 */
package com.qualeren.sdk.internal.framework.route

import android.net.Uri
import com.qualeren.sdk.Suggestion

import com.qualeren.sdk.analytics.AnalyticEvent
import com.qualeren.sdk.internal.SingleEventLiveData
import com.qualeren.sdk.internal.framework.data.ClientConfigRepository
import coroutines.o_2

internal class SuggestionClickRoute(
    val clientConfigLoader: ClientConfigRepository,
    val navigation: Navigator
) {
    val suggestionClicks: o_2<AnalyticEvent.SuggestionClickEvent> = SingleEventLiveData()

    /** Where a suggestion leads: the client config's search URL format with the text, URL-encoded. */
    fun getClickThrough(text: String): String? =
        clientConfigLoader.getClientConfig().searchUrlFormat?.let { String.format(it, Uri.encode(text)) }

    fun onSuggestionClick(suggestion: Suggestion, position: Int) {
        suggestionClicks.i(AnalyticEvent.SuggestionClickEvent(suggestion.text, position))
        // For example, a format s?q=%s and the text red shoes give s?q=red%20shoes, since
        // Uri.encode escapes the space before String.format inserts the text.
        getClickThrough(suggestion.text)?.let { navigation.navigate(it) }
    }
}
