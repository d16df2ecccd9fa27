/*
 * Bundles the vibes repository, a scheduler pair, context and settings with the current install
 * subscription, which InstallIfNeededAction disposes and replaces.
 */
package app.di2

import android.content.Context
import app.keyboard.support.DualSource
import app.listeners.CallbackProvider
import app.vibes.VibesRepository

class StickerInstallState(
    val component: VibesRepository,
    val schedulers: DualSource,
    @JvmField val context: Context,
    val settings: CallbackProvider
) {
  var disposable: io.reactivex.rxjava3.disposables.Disposable? = null
}
