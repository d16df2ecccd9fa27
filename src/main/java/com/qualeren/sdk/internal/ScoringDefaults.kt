package com.qualeren.sdk.internal

import com.qualeren.sdk.internal.framework.api.response.ApiBrandScore
import com.qualeren.sdk.internal.framework.api.response.ApiClientConfig
import com.qualeren.sdk.internal.framework.api.response.ApiProductScore

internal object ScoringDefaults {
    /**
     * Fixed fallback weights used when the client config provides no brand or product scores.
     */
    val brandScore = ApiBrandScore(10.0, 1.0, 15.0, 5.0, 1.0, 1.0)
    val productScore = ApiProductScore(10.0, 15.0, 1.0)
    /**
     * Only the third threshold has a default, set to 3; the others stay null, meaning unset.
     */
    val minThresholds = ApiClientConfig.SearchConfig.MinThresholds(null, null, 3, null)
    /**
     * All three penalty tiers share the same parameters, 1.0 and 1000.
     */
    val rankPenaltyConfig = ApiClientConfig.SearchConfig.RankPenaltyConfig(
        ApiClientConfig.SearchConfig.RankPenaltyConfig.RankPenaltyParameters(1.0, 1000),
        ApiClientConfig.SearchConfig.RankPenaltyConfig.RankPenaltyParameters(1.0, 1000),
        ApiClientConfig.SearchConfig.RankPenaltyConfig.RankPenaltyParameters(1.0, 1000),
    )
    val defaultResults = ApiClientConfig.SearchConfig.DefaultResultsConfig(false, false)
    val defaultResultsAlt = ApiClientConfig.SearchConfig.DefaultResultsConfig(false, false)
}
