/*
 * Supplies the GIF panel on each call by casting the component to AppComponentImpl and resolving
 * its cacheProvider through b_2; any other implementation causes a ClassCastException.
 */
package app.vibes

import app.di2.AppComponentImpl
import app.di2.ComponentProvider
import app.vibes3.VibesGifPanel
import vf.b_2

class TdComponentProvider(val component: ComponentProvider) : () -> VibesGifPanel {
    private fun component(): VibesGifPanel {
        return b_2.a((component as AppComponentImpl).cacheProvider).get()
    }

    override fun invoke(): VibesGifPanel {
        return component()
    }
}
