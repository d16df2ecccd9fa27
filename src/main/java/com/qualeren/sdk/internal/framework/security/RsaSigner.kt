/*
 * Signs byte arrays with SHA256withRSA/PSS using the private key of a key pair assigned after
 * construction, and exposes the encoded public key. On construction it also subscribes to
 * defaultLocale() and passes the result to applyDefaultLocale. That subscription is disposed in
 * finalize.
 */
package com.qualeren.sdk.internal.framework.security

import android.os.Build
import com.qualeren.sdk.internal.defaultLocale
import java.security.KeyPair
import java.security.Signature
import java.util.Locale

/**
 * Signs contents with RSA-PSS using the held key pair.
 */
internal class RsaSigner : Signer {

    /**
     * Must be assigned before publicKey or sign is called; otherwise lateinit access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var keyPair: KeyPair
    val disposable: io.reactivex.rxjava3.disposables.Disposable = qg.p_2(defaultLocale())
        .k(fg.a_2.a())
        .h(ah.a_2.c)
        .i({ applyDefaultLocale(it) }, { }, kg.a_2.c, kg.a_2.d)

    override fun publicKey(): ByteArray = keyPair.public.encoded

    /**
     * A fresh Signature is created for each call, so calls do not share signing state.
     */
    override fun sign(contents: ByteArray): ByteArray = Signature.getInstance("SHA256withRSA/PSS").also {
        it.initSign(keyPair.private)
        it.update(contents)
    }.sign()

    fun applyDefaultLocale(locale: Locale) {
        // Sets the JVM default locale only on API 23 (Android 6.0) and lower; on newer versions
        // the call does nothing.
        if (android.os.Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            Locale.setDefault(locale)
        }
    }

    @Suppress("unused")
    fun finalize() {
        disposable.dispose()
    }
}
