package com.qualeren.sdk.wallet.internal

import com.qualeren.sdk.MochaSdkException
import com.qualeren.sdk.internal.framework.data.Preferences

/**
 * Keeps the login state in Preferences; email and both tokens must be present to authorize.
 */
internal class WalletSession(val preferences: Preferences) {
  class Credentials(val email: String, val accessToken: String, val refreshToken: String)

  /**
   * Throws MochaSdkException on the first value missing, checked in order: email, access token,
   * refresh token.
   */
  fun getCredentials(): Credentials {
    val email = preferences.userEmail.get() ?: throw MochaSdkException("Authorize - no email")
    val accessToken = preferences.userAccessToken.get() ?: throw MochaSdkException("Authorize - no access token")
    val refreshToken = preferences.userRefreshToken.get() ?: throw MochaSdkException("Authorize - no refresh token")
    return Credentials(email, accessToken, refreshToken)
  }

  fun saveAccessToken(accessToken: String) {
    // The account id is taken from the token before the token is stored, so a token that fails
    // this step is never saved.
    preferences.setUserAccessId(t2.c_2(accessToken).r.a)
    preferences.userAccessToken.set(accessToken)
  }

  fun saveSession(email: String, accessToken: String, refreshToken: String) {
    // The password saved at registration is cleared, so it is not kept once logged in.
    saveAccessToken(accessToken)
    preferences.setUserRefreshToken(refreshToken)
    preferences.userEmail.set(email)
    preferences.userRegisterPassword.set(null)
  }

  fun clearSession() {
    // The account id is cleared by hand, since clearUserAccessToken() covers only the access token.
    preferences.setUserAccessId(null)
    preferences.clearUserAccessToken()
    preferences.setUserRefreshToken(null)
    preferences.userEmail.set(null)
    preferences.userRegisterPassword.set(null)
  }
}
