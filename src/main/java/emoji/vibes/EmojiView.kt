package emoji.vibes

/**
 * One emoji as the panel lists it.
 */
data class EmojiView(@JvmField val emoji: EmojiRepository.Emoji)
