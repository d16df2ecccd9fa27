/*
 * A trigger condition holding an optional location under the JSON key "location". The location has
 * nullable latitude, longitude and integer radius, plus a name kept outside the constructor.
 */
package com.qualeren.sdk.internal.framework.triggers

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ConditionLocation(
    @Json(name = "location")
    val location: Location?
) : Condition {
    @JsonClass(generateAdapter = true)
    data class Location (
        @Json(name = "lat")
        val lat: Double?,

        @Json(name = "long")
        val long: Double?,

        @Json(name = "radius")
        val radius: Int?
    ) {
        /**
         * Declared in the body, so it is left out of the data class's equals, hashCode, toString
         * and copy. The generated adapter sets it after construction.
         */
        @Json(name = "name")
        var name: String? = null
    }
}
