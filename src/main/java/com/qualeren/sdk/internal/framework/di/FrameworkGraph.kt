package com.qualeren.sdk.internal.framework.di

import com.qualeren.sdk.internal.framework.data.Preferences
import com.squareup.moshi.Moshi

/**
 * The framework graph as DiComponents hands it out: the SDK's preferences and its Moshi.
 */
internal interface FrameworkGraph : ServiceMarker {
    fun preferences(): Preferences

    fun moshi(): Moshi
}
