/*
 * Describes client configuration read from JSON: client name, sync settings, search tuning,
 * free-form implementation settings, campaign ids, event filtering, and overrides keyed by string
 * that each hold another ApiClientConfig. Nested types group related settings, and SearchConfig
 * carries its own override map. Constructor defaults fill in for absent keys.
 */
package com.qualeren.sdk.internal.framework.api.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class ApiClientConfig(
    @Json(name = "client_name") val clientName: String? = null,
    @Json(name = "sync_config") val syncConfig: SyncConfig? = null,
    @Json(name = "search_config") val searchConfig: SearchConfig? = null,
    @Json(name = "search_url_format") val searchUrlFormat: String? = searchConfig?.searchUrlFormat,
    @Json(name = "implementation_config") val implementationConfig: ApiImplementationConfig? = null,
    @Json(name = "campaign_ids") val campaignIds: Map<String, String>? = null,
    @Json(name = "events") val events: EventsConfig? = null,
    @Json(name = "overrides") val overrides: Map<String, ApiClientConfig>? = null
) {

    /**
     * update_interval_minutes is a Long and stays null when absent.
     */
    @JsonClass(generateAdapter = true)
    data class SyncConfig(
        @Json(name = "data_version") val dataVersion: String? = null,
        @Json(name = "start_ref") val startRef: String?,
        @Json(name = "update_interval_minutes") val updateIntervalMinutes: Long? = null
    )

    /**
     * Most tuning fields are nullable and have no default, so an absent key leaves them null.
     */
    @JsonClass(generateAdapter = true)
    class SearchConfig(
        @Json(name = "search_url_format") val searchUrlFormat: String? = null,
        @Json(name = "fts_search") val ftsSearch: Boolean?,
        @Json(name = "return_one_type_only") val returnOneTypeOnly: Boolean?,
        @Json(name = "brand") val brand: ApiBrandScore?,
        @Json(name = "product") val product: ApiProductScore?,
        @Json(name = "min_thresholds") val minThresholds: MinThresholds?,
        @Json(name = "rank_penalty_config") val rankPenaltyConfig: RankPenaltyConfig?,
        @Json(name = "max_brands_to_search") val maxBrandsToSearch: Int?,
        @Json(name = "max_products_to_search") val maxProductsToSearch: Int?,
        @Json(name = "max_vibes_to_search") val maxVibesToSearch: Int?,
        @Json(name = "max_suggestions_to_return") val maxSuggestionsToReturn: Int?,
        @Json(name = "min_brands_search_length") val minBrandsSearchLength: Int?,
        @Json(name = "min_products_search_length") val minProductsSearchLength: Int?,
        @Json(name = "min_vibes_search_length") val minVibesSearchLength: Int?,
        @Json(name = "min_suggestions_search_length") val minSuggestionsSearchLength: Int?,
        @Json(name = "min_uncategorized_search_length") val minUncategorizedSearchLength: Int?,
        @Json(name = "brands_default_config") val brandsDefaultConfig: DefaultResultsConfig?,
        @Json(name = "products_default_config") val productsDefaultConfig: DefaultResultsConfig?,
        @Json(name = "overrides") val overrides: Map<String, SearchConfig>? = null
    ) {
        // Holds a separate minimum score for brand results and for product results.
        @JsonClass(generateAdapter = true)
        data class MinThresholds(
            @Json(name = "brand") val brand: Double? = null,
            @Json(name = "product") val product: Double? = null
        )

        // Each category is non-null, and when its key is missing it defaults to weight 1.0 and
        // skew 1000.
        @JsonClass(generateAdapter = true)
        data class RankPenaltyConfig(
            @Json(name = "brands") val brands: RankPenaltyParameters = RankPenaltyParameters(),
            @Json(name = "products") val products: RankPenaltyParameters = RankPenaltyParameters(),
            @Json(name = "vibes") val vibes: RankPenaltyParameters = RankPenaltyParameters()
        ) {
            @JsonClass(generateAdapter = true)
            data class RankPenaltyParameters(
                @Json(name = "weight") val weight: Double = 1.0,
                @Json(name = "skew") val skew: Int = 1000
            )
        }

        // Both supplement flags default to false when absent.
        @JsonClass(generateAdapter = true)
        data class DefaultResultsConfig(
            @Json(name = "supplement_no_results") val supplementNoResults: Boolean = false,
            @Json(name = "supplement_results") val supplementResults: Boolean = false
        )
    }

    @Keep
    data class ApiImplementationConfig(
        val properties: Map<String, Any?>? = null,
        val lists: Map<String, List<Any?>>? = null
    )

    /**
     * Events default to enabled, and custom and disallowed hold sets of names that stay null when
     * absent.
     */
    @JsonClass(generateAdapter = true)
    data class EventsConfig(
        @Json(name = "enabled") val enabled: Boolean = true,
        @Json(name = "custom") val custom: Set<String>? = null,
        @Json(name = "disallowed") val disallowed: Set<String>? = null
    )
}
