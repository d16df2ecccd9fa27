/*
 * Supplies DiffUtil with the rules for comparing two snapshots of theme list rows. Rows match as
 * the same item only when both are themes with equal theme ids or both are placeholders with equal
 * ids. A theme row and a placeholder row never match.
 */
package app.download

import androidx.recyclerview.widget.DiffUtil

class ThemeDiffCallback(
    private val oldList: List<ThemeListEntry>,
    private val newList: List<ThemeListEntry>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(
        oldItemPosition: Int,
        newItemPosition: Int
    ): Boolean {
        val oldElement = oldList[oldItemPosition]
        val newElement = newList[newItemPosition]

        return when {
            oldElement is ThemeItem && newElement is ThemeItem -> oldElement.theme.id == newElement.theme.id
            oldElement is ThemePlaceholderItem && newElement is ThemePlaceholderItem -> oldElement.placeholderId == newElement.placeholderId
            else -> false
        }
    }

    override fun areContentsTheSame(
        oldItemPosition: Int,
        newItemPosition: Int
    ): Boolean {
        val oldElement = oldList[oldItemPosition]
        val newElement = newList[newItemPosition]

        return when {
            // A theme row whose id is unchanged still counts as changed when its state differs, so
            // the adapter rebinds it.
            oldElement is ThemeItem && newElement is ThemeItem -> oldElement.state == newElement.state
            oldElement is ThemePlaceholderItem && newElement is ThemePlaceholderItem -> oldElement.placeholderId == newElement.placeholderId
            else -> false
        }
    }

}
