package app.vibes2

import app.events.ImeActions
import app.events.KeyboardLifecycle
import app.events.ViewPresenter
import app.keyboard.info.KeyboardInfoHelper
import app.keyboard.vibes.BaseSearchPresenter
import app.keyboard.vibes.SearchPanelController
import app.vibes.VibesRepository

abstract class VibesPresenterBase(
    private val editor: ImeActions,
    private val keyboardInfoHelper: KeyboardInfoHelper,
    private val presenter: tf.a_2<BaseSearchPresenter<VibesRepository.Vibe2, VibeItem>>,
    private val viewHandler: ViewPresenter,
    keyboardLifecycle: KeyboardLifecycle,
) : SearchPanelController<VibesRepository.Vibe2, VibeItem>(
    editor, presenter, viewHandler, keyboardLifecycle
) {
    override fun onInit() {
        // The view is taken from the lazily supplied presenter only at init time.
        viewHandler.setView(presenter.get())
    }

    /**
     * Refreshes the content, also marking it for update when the helper has nothing for the
     * current editor.
     */
    public override fun refreshVibes() {
        super.refreshVibes()
        // Update stays true once set and also becomes true when the helper returns null for the
        // current editor; super runs first so its changes are not lost.
        update = update || keyboardInfoHelper.get(editor.editorInfo) == null
        refresh()
    }

}
