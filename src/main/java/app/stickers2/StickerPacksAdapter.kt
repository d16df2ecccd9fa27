/*
 * Supplies the two pages of a ViewPager2: position 0 lists all sticker packs, position 1 only
 * installed ones.
 */
package app.stickers2

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.calsara.keyboard.features.mainApp.stickers.StickerListFilter
import stickers.packs.StickerPacksFragment as StickerListFragment

class StickerPacksAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    /**
     * Must match the positions handled in createFragment and in StickerPacksFragment.getTabTitle.
     */
    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> StickerListFragment.newInstance(StickerListFilter.ALL)
        1 -> StickerListFragment.newInstance(StickerListFilter.INSTALLED)
        else -> throw IllegalArgumentException()
    }
}
