/*
 * Converts Vibe.Type to and from its lowercase wire string; null or unknown input reads as VIBE.
 */
package com.qualeren.sdk.internal

import com.qualeren.sdk.Vibe

internal fun typeFromString(type: String?): Vibe.Type = when (type) {
    "video" -> Vibe.Type.VIDEO
    "gif" -> Vibe.Type.GIF
    "sticker" -> Vibe.Type.STICKER
    "wallpaper" -> Vibe.Type.WALLPAPER
    else -> Vibe.Type.VIBE // Default to VIBE for unknown types.
}

/**
 * Round-trips with typeFromString: each name here maps back to the same type, and VIBE plus any
 * other type becomes "vibe".
 */
internal fun toWireName(type: Vibe.Type): String = when (type) {
    Vibe.Type.VIDEO -> "video"
    Vibe.Type.GIF -> "gif"
    Vibe.Type.STICKER -> "sticker"
    Vibe.Type.WALLPAPER -> "wallpaper"
    else -> "vibe"
}

@JvmName("wireNameOf")
internal fun Vibe.Type.toWireName(): String = toWireName(this)

@JvmName("typeOf")
internal fun String?.typeFromString(): Vibe.Type = typeFromString(this)
