/*
 * Each object is a function value that picks one field out of a search config, so the code
 * resolving a setting can take the field to read as a parameter. As objects they are single shared
 * instances with no state, and a null field passes straight through to the caller.
 */
package com.qualeren.sdk.internal.framework.data

import com.qualeren.sdk.internal.framework.api.response.ApiBrandScore
import com.qualeren.sdk.internal.framework.api.response.ApiClientConfig.SearchConfig
import com.qualeren.sdk.internal.framework.api.response.ApiProductScore

/*
 * The search settings read through ClientConfig.resolveConfig, one getter a setting; each yields
 * null when the config leaves the setting out.
 */

internal object BrandDefaultResultsGetter : (SearchConfig) -> SearchConfig.DefaultResultsConfig? {
    /**
     * Returns the nested brand defaults group as a whole, so one getter covers all of its fields.
     */
    override fun invoke(config: SearchConfig) = config.brandsDefaultConfig
}

internal object ProductDefaultResultsGetter : (SearchConfig) -> SearchConfig.DefaultResultsConfig? {
    override fun invoke(config: SearchConfig) = config.productsDefaultConfig
}

/**
 * A brand-side length, read separately from the product one below, so the two searches can have
 * different minimums.
 */
internal object BrandMinTermLengthGetter : (SearchConfig) -> Int? {
    override fun invoke(config: SearchConfig) = config.minBrandsSearchLength
}

internal object ProductMinTermLengthGetter : (SearchConfig) -> Int? {
    override fun invoke(config: SearchConfig) = config.minProductsSearchLength
}

/**
 * The field is named brand but holds the brand scoring settings as an ApiBrandScore.
 */
internal object BrandScoreGetter : (SearchConfig) -> ApiBrandScore? {
    override fun invoke(config: SearchConfig) = config.brand
}

internal object ProductScoreGetter : (SearchConfig) -> ApiProductScore? {
    override fun invoke(config: SearchConfig) = config.product
}

/**
 * Yields the whole MinThresholds group, not a single threshold value.
 */
internal object MinThresholdsGetter : (SearchConfig) -> SearchConfig.MinThresholds? {
    override fun invoke(config: SearchConfig) = config.minThresholds
}

/** The minimum length of a search that names no category. */
internal object SearchMinLengthGetter : (SearchConfig) -> Int? {
    override fun invoke(config: SearchConfig) = config.minUncategorizedSearchLength
}

/**
 * An upper bound on how many suggestions come back, unlike the neighbouring getters, which give
 * minimum search lengths.
 */
internal object SuggestionsLimitGetter : (SearchConfig) -> Int? {
    override fun invoke(config: SearchConfig) = config.maxSuggestionsToReturn
}

internal object SuggestionsMinLengthGetter : (SearchConfig) -> Int? {
    override fun invoke(config: SearchConfig) = config.minSuggestionsSearchLength
}

internal object VibesMinLengthGetter : (SearchConfig) -> Int? {
    override fun invoke(config: SearchConfig) = config.minVibesSearchLength
}
