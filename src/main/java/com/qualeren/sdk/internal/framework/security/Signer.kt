package com.qualeren.sdk.internal.framework.security

/**
 * Contract for signing payloads and exposing the matching public key.
 */
interface Signer {

    /**
     * Signs the contents with the private key.
     */
    fun sign(contents: ByteArray): ByteArray

    /**
     * The encoded public key.
     */
    fun publicKey(): ByteArray
}
