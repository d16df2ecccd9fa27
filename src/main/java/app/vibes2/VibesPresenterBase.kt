package app.vibes2

import app.capability.VibeCapabilityResolver
import app.events.ImeActions
import app.events.LifecycleRegistry
import app.events.ViewPresenter
import app.keyboard.vibes.BaseSearchPresenter
import app.keyboard.vibes.VibesBaseController
import app.vibes.VibesRepository

abstract class VibesPresenterBase(
    private val editor: ImeActions,
    private val keyboardInfoHelper: VibeCapabilityResolver,
    presenter: dagger.Lazy<BaseSearchPresenter<VibesRepository.Vibe2, VibeItem>>,
    private val viewHandler: ViewPresenter,
    keyboardLifecycle: LifecycleRegistry,
) : VibesBaseController<VibesRepository.Vibe2, VibeItem>(
    editor, presenter, viewHandler, keyboardLifecycle
) {
    override fun update() {
        // The view is taken from the lazily supplied presenter only when the button is tapped.
        viewHandler.setView(presenter.get())
    }

    /**
     * Refreshes the button, also disabling it when the helper has nothing for the current editor.
     */
    public override fun refreshVibes() {
        super.refreshVibes()
        // Disabled stays true once set and also becomes true when the helper returns null for the
        // current editor; super runs first so its changes are not lost.
        isVisible = isVisible || keyboardInfoHelper.get(editor.getEditorInfo()) == null
        cancelActions()
    }

}
