package app.selection

import app.keyboard.support.Action
import app.keyboard.ui.ResumeEventHandler
import kotlinx.coroutines.flow.MutableStateFlow

class FilterSelectionAction : Action {
    override fun invoke() {
        // Registers the callback holder with the shared list of resume handlers
        @Suppress("UNCHECKED_CAST")
        val handlers = ResumeEventHandler.handlers as MutableStateFlow<Collection<ResumeEventHandler>>
        // Builds a new collection with the holder appended and assigns it back, so every invoke
        // adds it again.
        handlers.value = handlers.value + CallbackHolder
    }
}
