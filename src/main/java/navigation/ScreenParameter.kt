package navigation

import java.io.Serializable

/**
 * What a tab opens on: a section of the Themes tab (optionally one theme or wallpaper), or a
 * sticker pack of the Stickers tab. Serializable, so that it travels in the activity's intent.
 */
sealed class ScreenParameter : Serializable {
    data class Themes(val section: Section) : ScreenParameter() {
        sealed class Section : Serializable {
            data class Theme(val themeId: String?) : Section()
            data class Wallpapers(val wallpaperId: String?) : Section()
        }
    }

    data class Stickers(val packId: String?) : ScreenParameter()
}
