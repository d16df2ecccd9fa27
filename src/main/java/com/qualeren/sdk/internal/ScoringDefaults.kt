/*
 * Constant scoring and search configuration values held in one object, created on first access.
 */
package com.qualeren.sdk.internal

import com.qualeren.sdk.internal.framework.api.response.ApiBrandScore
import com.qualeren.sdk.internal.framework.api.response.ApiClientConfig
import com.qualeren.sdk.internal.framework.api.response.ApiProductScore

internal object ScoringDefaults {
    /**
     * Arguments are positional, so their order must match the ApiBrandScore constructor;
     * reordering its parameters would silently swap these values.
     */
    val BRAND_SCORE = ApiBrandScore(10.0, 1.0, 15.0, 5.0, 1.0, 1.0)
    val PRODUCT_SCORE = ApiProductScore(10.0, 15.0, 1.0)
    /**
     * Neither threshold has a default; both stay null, meaning unset.
     */
    val MIN_THRESHOLDS = ApiClientConfig.SearchConfig.MinThresholds(null, null)
    /**
     * Holds three entries with the same (1.0, 1000) parameters; changing one default means editing
     * each entry.
     */
    val RANK_PENALTY = ApiClientConfig.SearchConfig.RankPenaltyConfig(
        ApiClientConfig.SearchConfig.RankPenaltyConfig.RankPenaltyParameters(1.0, 1000),
        ApiClientConfig.SearchConfig.RankPenaltyConfig.RankPenaltyParameters(1.0, 1000),
        ApiClientConfig.SearchConfig.RankPenaltyConfig.RankPenaltyParameters(1.0, 1000),
    )
    /**
     * DEFAULT_RESULTS_ALT below is built with the same two false flags as a separate instance.
     */
    val DEFAULT_RESULTS = ApiClientConfig.SearchConfig.DefaultResultsConfig(false, false)
    val DEFAULT_RESULTS_ALT = ApiClientConfig.SearchConfig.DefaultResultsConfig(false, false)
}
