package com.qualeren.sdk.internal.framework.route

import com.qualeren.sdk.analytics.AnalyticEvent
import com.qualeren.sdk.internal.SingleEventLiveData
import com.qualeren.sdk.internal.framework.data.ClientConfigRepository
import coroutines.o_2

internal class SuggestionClickRoute(
    val clientConfigLoader: ClientConfigRepository,
    val navigation: Navigator
) {
    val suggestionClicks: o_2<AnalyticEvent.SuggestionClickEvent> = SingleEventLiveData()
}
