/*
 * Immutable advert record; only id is non-null, and @Keep blocks shrinker renaming.
 */
package com.qualeren.sdk

import androidx.annotation.Keep

@Keep
internal data class Advert(
    val image: String?,
    val imageWidth: Int?,
    val imageHeight: Int?,
    val link: String?,
    @JvmField internal val id: String,
    @JvmField internal val title: String?
)
