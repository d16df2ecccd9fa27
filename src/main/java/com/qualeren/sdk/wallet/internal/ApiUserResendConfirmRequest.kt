/*
 * Holds the one email string, read and written under the "email" key.
 */
package com.qualeren.sdk.wallet.internal

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ApiUserResendConfirmRequest(
        @Json(name = "email") val email: String
)
