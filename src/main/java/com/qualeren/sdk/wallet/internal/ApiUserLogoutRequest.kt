/*
 * Holds the single email string, written under the JSON key "email".
 */
package com.qualeren.sdk.wallet.internal

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ApiUserLogoutRequest(
        @Json(name = "email") val email: String
)
