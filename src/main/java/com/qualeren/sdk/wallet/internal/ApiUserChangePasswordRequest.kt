/*
 * Request body for a password change, serialized by Moshi with the email, oldPassword and
 * newPassword keys.
 */
package com.qualeren.sdk.wallet.internal

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class ApiUserChangePasswordRequest(
    @Json(name = "email") val email: String,
    @Json(name = "oldPassword") val oldPassword: String,
    @Json(name = "newPassword") val newPassword: String
)
