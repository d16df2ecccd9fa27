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
    val email = preferences.email ?: throw MochaSdkException("Authorize - no email")
    val accessToken = preferences.accessToken ?: throw MochaSdkException("Authorize - no access token")
    val refreshToken = preferences.refreshToken ?: throw MochaSdkException("Authorize - no refresh token")
    return Credentials(email, accessToken, refreshToken)
  }

  fun saveAccessToken(accessToken: String) {
    // The account id is taken from the token before the token is stored, so a token that fails
    // this step is never saved.
    preferences.accountId = t2.c_2(accessToken).r.a
    preferences.accessToken = accessToken
  }

  fun saveSession(email: String, accessToken: String, refreshToken: String) {
    // userData is cleared so cached profile data is not kept for a new login.
    saveAccessToken(accessToken)
    preferences.refreshToken = refreshToken
    preferences.email = email
    preferences.userData = null
  }

  fun clearSession() {
    // The account id is cleared by hand, since clearUser() covers only part of the state.
    preferences.accountId = null
    preferences.clearUser()
    preferences.refreshToken = null
    preferences.email = null
    preferences.userData = null
  }
}
