/*
 * Holds the email, verification code and new password, each a non-null string under a JSON key
 * equal to its property name.
 */
package com.qualeren.sdk.wallet.internal

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ApiUserResetPasswordRequest(
        @Json(name = "email") val email: String,
        @Json(name = "verificationCode") val verificationCode: String,
        @Json(name = "newPassword") val newPassword: String
)
