/*
 * Holds the campaign id, the sandbox flag (default true) and an optional install variant.
 */
package com.qualeren.sdk

import androidx.annotation.Keep

@Keep
class MochaSdkConfig(
    val campaignId: String,
    val sandbox: Boolean = true,
    val installVariant: String? = null,
)
