/*
 * An OkHttp interceptor that rebuilds each outgoing request with a fixed User-Agent and a JSON
 * Content-Type. It adds an Authorization header taken from authProvider, which is asked again on
 * every request.
 */
package com.qualeren.sdk.internal.framework.api

import okhttp3.Interceptor
import okhttp3.Response

internal class HeaderInterceptor(
    private val userAgent: String,
    private val authProvider: (() -> String?)?
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        val newRequest = request
            .newBuilder()
            .header("User-Agent", userAgent)
            .header("Content-Type", "application/json")
            .apply {
                // If authProvider is null or returns null, no Authorization header is added;
                // header() replaces any value the request already had.
                authProvider?.invoke()
                    ?.let { authKey -> header("Authorization", authKey) }
            }

            .build()
        return chain.proceed(newRequest)
    }
}
