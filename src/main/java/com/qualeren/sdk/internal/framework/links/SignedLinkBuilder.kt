/*
 * Builds a link to baseUrl whose query carries the target, campaign channel, optional zsb and the
 * signer's public key, then signs those parameters and appends a SHA-256 digest of that signature.
 */
package com.qualeren.sdk.internal.framework.links

import android.net.Uri
import android.util.Base64
import com.qualeren.sdk.internal.framework.api.ApiBaseUrls
import com.qualeren.sdk.internal.framework.data.ClientConfigRepository
import com.qualeren.sdk.internal.framework.data.Preferences
import com.qualeren.sdk.internal.framework.security.SignerHolder
import java.math.BigInteger
import java.security.MessageDigest

/**
 * Builds signed links: the query carries the signer's public key and a SHA-256 hash of the
 * signed query string.
 */
internal class SignedLinkBuilder(
    private val clientConfigLoader: ClientConfigRepository,
    private val security: SignerHolder,
    private val preferences: Preferences,
    private val baseUrls: ApiBaseUrls
) {

    fun buildSignedUrl(target: String, baseUrl: String): String {
        // buildMap and toMutableMap keep insertion order, so u, campaign_id, zsb and then pk
        // appear in the same order in the signed string and in the final query.
        val clientParams = buildMap {
            put("u", target)
            put("campaign_id", clientConfigLoader.getChannelName("monetisation"))
            preferences.zsbStore.get()?.let { put("zsb", it) }
        }
        val builder = Uri.parse(baseUrl.trimEnd('/')).buildUpon()
        val queryParams = clientParams.toMutableMap()
        val publicKey = security.signer.publicKey()
        queryParams["pk"] = Base64.encodeToString(publicKey, Base64.NO_PADDING or Base64.URL_SAFE or Base64.NO_WRAP)
        val buffer = queryParams.entries.joinToString(separator = "&") { (k, v) -> "$k=$v" }
        val input = buffer.toByteArray()
        val signature = security.signer.sign(input)
        val sha256 = MessageDigest.getInstance("SHA-256")
        sha256.update(signature)
        val url = sha256.digest()
        // The digest is read as an unsigned number and written in lowercase hexadecimal.
        val signed = BigInteger(1, url).toString(16).padStart(32, '0')
        queryParams["signature"] = signed
        // signature is appended after pk and was computed from the earlier buffer, so it is never
        // part of the signed input.
        for ((key, value) in queryParams.entries) {
            builder.appendQueryParameter(key, value)
        }
        return builder.build().toString()
    }
}
