/*
 * Lists the three kinds of media: stickers, GIFs and wallpapers.
 */
package com.qualeren.keyboard.framework.vibes.internal.db

enum class MediaType {
    STICKER,
    GIF,
    WALLPAPER
}
