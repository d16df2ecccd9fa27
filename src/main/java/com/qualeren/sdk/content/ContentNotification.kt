package com.qualeren.sdk.content

import androidx.annotation.Keep
import com.qualeren.sdk.Vibe

/**
 * Represents information relevant to show new
 * content to the user.
 */
@Keep
data class ContentNotification(
    /**
     * The [uuid] of the new content.
     */
    val uuid: String,

    /**
     * The set of content types affected by this new content.
     */
    val contentTypes: Set<Vibe.Type>
)
