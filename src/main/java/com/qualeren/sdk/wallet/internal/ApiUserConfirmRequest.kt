/*
 * Request body carrying an email and verificationCode, serialized by Moshi under those keys.
 */
package com.qualeren.sdk.wallet.internal

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class ApiUserConfirmRequest(
    @Json(name = "email") val email: String,
    @Json(name = "verificationCode") val verificationCode: String
)
