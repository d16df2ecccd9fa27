package com.qualeren.sdk.wallet.di

import com.qualeren.sdk.internal.framework.data.Preferences
import com.qualeren.sdk.wallet.MochaUserSdk
import com.qualeren.sdk.wallet.MochaWalletSdk
import com.qualeren.sdk.wallet.internal.AuthorizedCaller
import com.qualeren.sdk.wallet.internal.UserApi
import com.qualeren.sdk.wallet.internal.WalletApi
import com.qualeren.sdk.wallet.internal.WalletSession
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.concurrent.TimeUnit

/**
 * The wallet and user graph: both APIs against [walletBaseUrl], the session kept in [preferences],
 * and the two SDKs built on them. Each request carries the session's access token, so the wallet
 * calls made after a token refresh use the new token.
 */
internal class WalletComponent(preferences: Preferences, moshi: Moshi, walletBaseUrl: String) {
    private val retrofit = Retrofit.Builder()
        .baseUrl(walletBaseUrl)
        .client(
            OkHttpClient.Builder().connectTimeout(30L, TimeUnit.SECONDS).readTimeout(30L, TimeUnit.SECONDS)
                .addInterceptor { chain ->
                    val token = preferences.userAccessToken.get()
                    val request = chain.request()
                    chain.proceed(if (token == null) request else request.newBuilder().header("Authorization", "Bearer $token").build())
                }
                .build(),
        )
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .build()

    val session = WalletSession(preferences)
    val userApi: UserApi = retrofit.create(UserApi::class.java)
    val walletApi: WalletApi = retrofit.create(WalletApi::class.java)
    val authorizedCaller = AuthorizedCaller(userApi, moshi, session)
    val userSdk = MochaUserSdk(userApi, moshi, session)
    val walletSdk = MochaWalletSdk(moshi, walletApi, authorizedCaller)
}
