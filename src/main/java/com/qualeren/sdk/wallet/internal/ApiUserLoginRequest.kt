/*
 * Login request body with email and password, serialized by Moshi under those same keys.
 */
package com.qualeren.sdk.wallet.internal

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class ApiUserLoginRequest(
    @Json(name = "email") val email: String,
    @Json(name = "password") val password: String
)
