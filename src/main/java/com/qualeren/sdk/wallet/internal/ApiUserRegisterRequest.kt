/*
 * Holds the four registration fields as non-null strings; only phoneNumber has a JSON key,
 * "phone_number", that differs from its property name.
 */
package com.qualeren.sdk.wallet.internal

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ApiUserRegisterRequest(
        @Json(name = "email") val email: String,
        @Json(name = "password") val password: String,
        @Json(name = "phone_number") val phoneNumber: String,
        @Json(name = "name") val name: String
)
