/*
 * Runs a request only after checking the stored access token with the server. When validation
 * answers HTTP 500, it refreshes the tokens first. Any other failure comes back as a Result
 * failure, and call is not run.
 */
package com.qualeren.sdk.wallet.internal

import com.qualeren.sdk.MochaSdkException
import com.qualeren.sdk.internal.framework.api.response.ApiError
import com.squareup.moshi.Moshi
import retrofit2.HttpException

internal class AuthorizedCaller(
  private val userApi: UserApi,
  private val moshi: Moshi,
  private val session: WalletSession
) {
  fun <Data> callAuthorized(call: () -> Result<Data>): Result<Data> {
    val credentials = try {
      session.getCredentials()
    } catch (e: Throwable) {
      // Missing stored email or tokens make getCredentials throw, which returns a failure without
      // any network call.
      return Result.failure(MochaSdkException("Error authorizing: ${e.message}", e))
    }

    val validate = userApi.validateToken(ApiUserValidateTokenRequest(credentials.accessToken))

    try {
      val validateResponse = validate.execute()
      if (!validateResponse.isSuccessful) {
        throw HttpException(validateResponse)
      }
    } catch (e: Throwable) {
      // On HTTP 500 the tokens are refreshed before the call is made.
      if (e is HttpException && e.code() == 500) {
        val refresh =
          userApi.refreshToken(ApiUserRefreshTokenRequest(credentials.email, credentials.refreshToken))
        try {
          val response = refresh.execute()
          if (!response.isSuccessful) {
            throw Exception(response.errorBody()?.string() ?: "Empty error body")
          }
          val refreshResponse = response.body()
          if (refreshResponse == null) {
            throw Exception("Empty body")
          } else {
            // The access token is saved through the session, which also sets the stored access id,
            // while the refresh token goes straight to preferences.
            session.saveAccessToken(refreshResponse.accessToken)
            session.preferences.setUserRefreshToken(refreshResponse.refreshToken)
          }
        } catch (e2: Throwable) {
          return ApiError.toFailure(moshi, e2, "Refresh Token")
        }
      } else {
        // Network errors and non-500 statuses from validation end here.
        return ApiError.toFailure(moshi, e, "Authorize")
      }
    }

    return call()
  }
}
