/*
 * Login response; @Json names map snake_case token keys onto three non-null access, id and refresh
 * token properties.
 */
package com.qualeren.sdk.wallet.internal

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class ApiUserLoginResponse(
    @Json(name = "access_token") val accessToken: String,
    @Json(name = "id_token") val idToken: String,
    @Json(name = "refresh_token") val refreshToken: String
)
