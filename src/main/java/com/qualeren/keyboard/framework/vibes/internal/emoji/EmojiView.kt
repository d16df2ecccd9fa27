package com.qualeren.keyboard.framework.vibes.internal.emoji

/** The emoji panel's item, as the shared click listener names it. */
typealias EmojiView = emoji.vibes.EmojiView
