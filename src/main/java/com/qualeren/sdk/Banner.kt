/*
 * Banner record whose internal constructor limits instance creation to this module.
 */
package com.qualeren.sdk

import androidx.annotation.Keep

@Keep
data class Banner internal constructor(
    val id: String,
    val createdAt: Long,
    val name: String,
    val imageUrl: String,
    val link: String
)
