/*
 * One wallpaper entry: its id, preview image and full image url.
 */
package app.wallpapers

data class Wallpaper(
    val id: String,
    val thumbnail: String,

    val url: String,
)
