/*
 * Decides, for a list diff, which entries are the same item and whether their contents match, in a
 * mode the caller picks.
 */
package app.wallpapers

import androidx.recyclerview.widget.q_2
import themes.ListItem as ThemeListItem
import themes.ThemeState

// Mode 0 compares wallpapers, any other mode compares theme list items.
class WallpapersDiffCallback(
        val previousList: List<Any>,
        val newList: List<Any>,
        val mode: Int
) : q_2.b_2() {
    override fun e() = previousList.size
    override fun d() = newList.size
    /**
     * In mode 0 this reports true for every pair, so wallpapers differ only through the id check
     * below. Theme items match only when both are ThemeState with equal state; any other pair
     * gives false.
     */
    override fun a(oldPosition: Int, newPosition: Int): Boolean = (mode == 0) || let {
        val (old, new) = previousList[oldPosition] as ThemeListItem to newList[newPosition] as ThemeListItem

        old is ThemeState && new is ThemeState && old.state == new.state
    }

    /**
     * Each element must be of its mode's type, or the cast throws. In mode 0, two wallpapers with
     * the same id match even if their urls differ.
     */
    override fun b(oldPosition: Int, newPosition: Int): Boolean = if (mode == 0) {
        (previousList[oldPosition] as Wallpaper).id == (newList[newPosition] as Wallpaper).id
    } else {
        val (old, new) = previousList[oldPosition] as ThemeListItem to newList[newPosition] as ThemeListItem

        old is ThemeState && new is ThemeState && old.theme.id == new.theme.id
    }
}
