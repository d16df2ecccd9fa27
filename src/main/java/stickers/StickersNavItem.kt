/*
 * Acts as one navigation Screen. open() shows the packs list first and only then adds a pack
 * fragment, so the pack lands above the list.
 */
package stickers

import androidx.fragment.app.FragmentManager
import app.fragments.showFragment
import app.stickers.StickerPackFragment
import app.stickers2.StickerPacksFragment
import app.util.addFragment
import com.calsara.wrc.keyboard.R
import navigation.Screen
import navigation.ScreenParameter

/**
 * The Stickers tab: all and installed packs, with the pack that a Stickers parameter names opened
 * above them.
 */
class StickersNavItem(private val fragmentManager: FragmentManager) : Screen {
    override fun getFragmentClass() = StickerPacksFragment::class.java

    override fun open(parameter: ScreenParameter?) {
        // Any other parameter type is rejected; null, or a Stickers parameter without a packId,
        // opens only the list.
        if (parameter != null && parameter !is ScreenParameter.Stickers) throw IllegalArgumentException()
        fragmentManager.showFragment(StickerPacksFragment())
        (parameter as ScreenParameter.Stickers?)?.packId?.let { fragmentManager.addFragment(StickerPackFragment.newInstance(it)) }
    }

    override fun getIconRes() = R.drawable.mocha_ma_navbar_items_stickers_type_icon
}
