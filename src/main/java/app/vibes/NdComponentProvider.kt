/*
 * Supplies the emoji vibes screen on each call by casting the component to AppComponentImpl and
 * resolving its notifierProvider through b_2; any other implementation causes a
 * ClassCastException.
 */
package app.vibes

import app.di2.AppComponentImpl
import app.di2.ComponentProvider
import emoji.vibes.EmojiVibesScreen
import vf.b_2

class NdComponentProvider(val component: ComponentProvider) : () -> EmojiVibesScreen {
    private fun component(): EmojiVibesScreen {
        return b_2.a((component as AppComponentImpl).notifierProvider).get()
    }

    override fun invoke(): EmojiVibesScreen {
        return component()
    }
}
