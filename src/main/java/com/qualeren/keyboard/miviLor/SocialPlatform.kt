/*
 * Lists social platforms and maps lowercase type strings to them. fromType matches exactly, so any
 * other case or spelling, such as "YouTube", yields UNDEFINED.
 */
package com.qualeren.keyboard.miviLor

enum class SocialPlatform {
    UNDEFINED,
    YOUTUBE,
    TWITCH,
    TWITTER,
    FACEBOOK,
    INSTAGRAM,
    RSS,
    TIKTOK,
    ;

    companion object {
        fun fromType(value: String): SocialPlatform {
            return when (value) {
                "youtube" -> YOUTUBE
                "twitch" -> TWITCH
                "twitter" -> TWITTER
                "tiktok" -> TIKTOK
                "instagram" -> INSTAGRAM
                "facebook" -> FACEBOOK
                "rss" -> RSS
                else -> UNDEFINED
            }
        }
    }
}
