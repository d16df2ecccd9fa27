/*
 * SDK exception; both single-argument constructors forward to the (message, cause) one with the
 * other set to null.
 */
package com.qualeren.sdk

import androidx.annotation.Keep

@Keep
class MochaSdkException : Exception {
    constructor(message: String) : this(message, null)
    constructor(cause: Throwable) : this(null, cause)
    constructor(message: String?, cause: Throwable?) : super(message, cause)
}
