/*
 * Holds a Signer and exposes it as the read-only signer property.
 */
package com.qualeren.sdk.internal.framework.security

class SignerHolder(val signer: Signer)
