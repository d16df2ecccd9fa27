/*
 * On each call, casts the receiver to ThemeSink and forwards the item to onVibeLongPressed.
 */
package app.vibes2

import app.di2.ThemeSink

class VibeLongPressReference(private val receiver: Any) : (VibeItem) -> Unit {
    override fun invoke(p0: VibeItem) {
        (receiver as ThemeSink).onVibeLongPressed(p0)
    }
}
