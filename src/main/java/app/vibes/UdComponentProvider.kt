/*
 * Supplies the sticker presenter on each call by casting the component to AppComponentImpl and
 * resolving its queueProvider through b_2; any other implementation causes a ClassCastException.
 */
package app.vibes

import app.di2.AppComponentImpl
import app.di2.ComponentProvider
import app.vibes4.StickerVibesPresenter
import vf.b_2

class UdComponentProvider(val component: ComponentProvider) : () -> StickerVibesPresenter {
    private fun component(): StickerVibesPresenter {
        return b_2.a((component as AppComponentImpl).queueProvider).get()
    }

    override fun invoke(): StickerVibesPresenter {
        return component()
    }
}
