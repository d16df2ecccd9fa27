package com.qualeren.sdk.internal

import org.threeten.bp.Duration

/**
 * Conversation API configuration.
 */
class ConversationConfig
/**
 * @param maxItems     How many conversations to persist in the cache
 * @param conversationExpiryDuration How long each conversation should live for
 */
internal constructor(
    val maxItems: Int = 10,
    @JvmField val conversationExpiryDuration: Duration = Duration.ofHours(24)
)
