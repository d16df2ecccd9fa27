/*
 * Wraps the list of Advert values and keeps names under shrinking.
 */
package com.qualeren.sdk

import androidx.annotation.Keep

@Keep
internal class AdvertResults(
    val adverts: List<Advert>
)
