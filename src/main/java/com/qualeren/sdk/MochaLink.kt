/*
 * Wraps one URL string, which may be null.
 */
package com.qualeren.sdk

import androidx.annotation.Keep

@Keep
data class MochaLink(val url: String?)
