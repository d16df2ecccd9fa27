/*
 * Configures the tabbed sticker screen: TabsFragment gets the two-page adapter, the host
 * activity's toolbar, and tab titles whose positions match the adapter's pages.
 */
package app.stickers2

import androidx.recyclerview.widget.RecyclerView
import com.calsara.wrc.keyboard.R
import navigation.MainAppToolbar
import mainapp.TabsFragment

class StickerPacksFragment : TabsFragment() {
    override fun createAdapter(): RecyclerView.Adapter<*> = StickerPacksAdapter(this)

    /**
     * requireActivity throws when detached, and the cast throws ClassCastException if the host
     * activity isn't a MainAppToolbar.
     */
    val mainAppToolbar: MainAppToolbar get() = requireActivity() as MainAppToolbar

    override fun getToolbar(): MainAppToolbar = mainAppToolbar

    override fun getTabTitle(position: Int): String = getString(
        when (position) {
            0 -> R.string.main_app_stickers_packs_tab_all
            1 -> R.string.main_app_stickers_packs_tab_installed
            else -> throw IllegalArgumentException()
        },
    )
}
