/*
 * Request body holding only the email, serialized under the key email.
 */
package com.qualeren.sdk.wallet.internal

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class ApiUserForgotPasswordRequest(@Json(name = "email") val email: String)
