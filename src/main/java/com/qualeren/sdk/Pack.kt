package com.qualeren.sdk

import androidx.annotation.Keep

/**
 * A collection of Mocha vibes
 */
@Keep
data class Pack(
    val id: String,
    val name: String,
    val createdAt: Long,
    val updatedAt: Long,
    val featuredImageUrl: String?,
)
