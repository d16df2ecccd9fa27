/*
 * Declares the account endpoints as Retrofit POST calls with JSON bodies; each method only builds
 * a Call, which sends nothing until executed.
 */
package com.qualeren.sdk.wallet.internal

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

internal interface UserApi {

  @POST("login")
  fun login(@Body request: ApiUserLoginRequest): Call<ApiUserLoginResponse>
  @POST("logout")
  fun logout(@Body request: ApiUserLogoutRequest): Call<Unit>
  /**
   * AuthorizedCaller calls this before each authorized request; only the HTTP status matters,
   * since the body is Unit.
   */
  @POST("validate-token")
  fun validateToken(@Body request: ApiUserValidateTokenRequest): Call<Unit>
  /**
   * Returns the same response type as login, and AuthorizedCaller reads and stores accessToken and
   * refreshToken from it.
   */
  @POST("refresh-token")
  fun refreshToken(@Body request: ApiUserRefreshTokenRequest): Call<ApiUserLoginResponse>

  @POST("register")
  fun register(@Body request: ApiUserRegisterRequest): Call<Unit>
  @POST("confirm")
  fun confirm(@Body request: ApiUserConfirmRequest): Call<Unit>
  @POST("resend-confirmation")
  fun resendConfirmation(@Body request: ApiUserResendConfirmRequest): Call<Unit>

  @POST("change-password")
  fun changePassword(@Body request: ApiUserChangePasswordRequest): Call<Unit>
  @POST("forgot-password")
  fun forgotPassword(@Body request: ApiUserForgotPasswordRequest): Call<Unit>
  @POST("reset-password")
  fun resetPassword(@Body request: ApiUserResetPasswordRequest): Call<Unit>
}
