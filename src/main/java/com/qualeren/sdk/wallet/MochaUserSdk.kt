/*
 * Account client for a wallet user. Each public method builds a request object, runs the matching
 * UserApi call synchronously and returns a Result instead of throwing. Error statuses, missing
 * bodies and thrown exceptions all become failures through ApiError.toFailure, tagged with an
 * operation label. Register, confirm, login and logout also change WalletSession state. Register
 * stores the email and password and drops tokens, confirm reuses that stored password to log in,
 * login saves or clears tokens, and logout clears the session.
 */
package com.qualeren.sdk.wallet

import androidx.annotation.Keep
import com.qualeren.sdk.MochaSdkException
import com.qualeren.sdk.internal.assertNotMainThread
import com.qualeren.sdk.internal.framework.api.response.ApiError
import com.qualeren.sdk.wallet.internal.ApiUserChangePasswordRequest
import com.qualeren.sdk.wallet.internal.ApiUserConfirmRequest
import com.qualeren.sdk.wallet.internal.ApiUserForgotPasswordRequest
import com.qualeren.sdk.wallet.internal.ApiUserLoginRequest
import com.qualeren.sdk.wallet.internal.ApiUserLogoutRequest
import com.qualeren.sdk.wallet.internal.ApiUserRegisterRequest
import com.qualeren.sdk.wallet.internal.ApiUserResendConfirmRequest
import com.qualeren.sdk.wallet.internal.ApiUserResetPasswordRequest
import com.qualeren.sdk.wallet.internal.UserApi
import com.qualeren.sdk.wallet.internal.WalletSession
import com.squareup.moshi.Moshi
import retrofit2.Call

@Keep
class MochaUserSdk internal constructor(
  private val userApi: UserApi,
  private val moshi: Moshi,
  private val session: WalletSession,
) {

  fun changePassword(email: String, oldPassword: String, newPassword: String): Result<Unit> {
    assertNotMainThread()

    val request = ApiUserChangePasswordRequest(email, oldPassword, newPassword)
    return userApi.changePassword(request).executeForUnit("Change Password")
  }

  fun confirm(email: String, verificationCode: String): Result<Unit> {
    assertNotMainThread()

    val request = ApiUserConfirmRequest(email, verificationCode)
    val result = userApi.confirm(request).executeForUnit("Confirm")

    // Once confirmed, log in with the password stored at registration
    return if (result.isSuccess) {
      // If no password was stored, this fails even though the server accepted the code. Otherwise
      // the caller gets whatever login() returns.
      session.preferences.userRegisterPassword.get()?.let {
        login(email, it)
      } ?: Result.failure(MochaSdkException("Confirm failed"))
    } else {
      result
    }
  }

  fun forgotPassword(email: String): Result<Unit> {
    assertNotMainThread()
    val request = ApiUserForgotPasswordRequest(email)
    return userApi.forgotPassword(request).executeForUnit("Forgot Password")
  }

  fun login(email: String, password: String): Result<Unit> {
    assertNotMainThread()

    val request = ApiUserLoginRequest(email, password)
    val call = userApi.login(request)

    // Unlike executeForUnit, login needs the body. A 2xx response with tokens saves the session
    // under this email. A 2xx response with a null body becomes an "Empty response body" failure
    // and leaves stored tokens untouched.
    return try {
      val response = call.execute()
      if (response.isSuccessful) {
        val body = response.body()
        if (body != null) {
          session.saveSession(email, body.accessToken, body.refreshToken)
          Result.success(Unit)
        } else {
          Exception("Empty response body").parseError("Login")
        }
      } else {
        // A rejected login drops the access id and both tokens, leaving the user signed out.
        session.preferences.setUserAccessId(null)
        session.preferences.clearUserAccessToken()
        session.preferences.setUserRefreshToken(null)

        val message = response.errorBody()?.string() ?: "Empty error body"
        Exception(message).parseError("Login")
      }
    } catch (e: Throwable) {
      e.parseError("Login")
    }
  }

  fun logout(email: String): Result<Unit> {
    assertNotMainThread()
    // The local session is cleared before the request, so the user is signed out locally even when
    // the server call fails.
    session.clearSession()
    return userApi.logout(ApiUserLogoutRequest(email)).executeForUnit("Logout")
  }

  fun register(email: String, password: String, phoneNumber: String, name: String): Result<Unit> {
    assertNotMainThread()
    val request = ApiUserRegisterRequest(email, password, phoneNumber, name)
    val result = userApi.register(request).executeForUnit("Register")
    // On success, the email and password are kept for confirm(), and any access id and tokens are
    // cleared until confirm logs in. On failure, the whole session is cleared.
    if (result.isSuccess) {
      session.preferences.userEmail.set(email)
      session.preferences.userRegisterPassword.set(password)
      session.preferences.setUserAccessId(null)
      session.preferences.clearUserAccessToken()
      session.preferences.setUserRefreshToken(null)
    } else {
      session.clearSession()
    }
    return result
  }

  fun resendConfirm(email: String): Result<Unit> {
    assertNotMainThread()

    val request = ApiUserResendConfirmRequest(email)
    return userApi.resendConfirmation(request).executeForUnit("Resend Confirm")
  }

  fun resetPassword(email: String, verificationCode: String, newPassword: String): Result<Unit> {
    assertNotMainThread()
    val request = ApiUserResetPasswordRequest(email, verificationCode, newPassword)
    return userApi.resetPassword(request).executeForUnit("Reset Password")
  }

  private fun <Data> Throwable.parseError(operation: String): Result<Data> {
    return ApiError.toFailure(moshi, this, operation)
  }

  /**
   * Shared path for calls whose body is ignored. Any 2xx response is success. Otherwise the raw
   * error body text, or "Empty error body", becomes the exception message, and thrown exceptions
   * take the same route.
   */
  private fun Call<Unit>.executeForUnit(operation: String): Result<Unit> {
    return try {
      val response = execute()
      if (response.isSuccessful) {
        Result.success(Unit)
      } else {
        val message = response.errorBody()?.string() ?: "Empty error body"
        Exception(message).parseError(operation)
      }
    } catch (e: Throwable) {
      e.parseError(operation)
    }
  }
}
