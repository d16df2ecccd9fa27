package app.vibes4

import app.vibes.VibesRepository
import io.reactivex.rxjava3.functions.Consumer

/**
 * Sticker updates for the stickers button. Kind 0 receives every sticker pack and shows how many
 * are not installed yet as the button's notification count; any other kind is told that the
 * installed packs changed and refreshes the button.
 */
class PresenterCallback(private val presenter: StickerVibesPresenter, private val kind: Int) : Consumer<Any> {

    override fun accept(value: Any) {
        if (kind == 0) {
            @Suppress("UNCHECKED_CAST")
            presenter.retryCount = (value as List<VibesRepository.Pack2>).count { !it.installed }
            presenter.cancelActions()
        } else {
            presenter.refreshVibes()
        }
    }
}
