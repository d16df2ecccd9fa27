/*
 * Lets components register work to run on resume; the companion's state flow starts with the
 * settings and activation handlers, and collectors see each replacement list.
 */
package app.keyboard.ui

import app.activation.ActivationCallbackRegistry
import com.qualeren.keyboard.inputmethod.latin.settings.SettingsResumeEvents
import kotlinx.coroutines.flow.MutableStateFlow

interface ResumeEventHandler {

    fun onResume(callback: () -> Unit)

    companion object HandlerRegistry {

        val handlers: MutableStateFlow<List<ResumeEventHandler>> = MutableStateFlow(
            listOf<ResumeEventHandler>(SettingsResumeEvents, ActivationCallbackRegistry)
        )
    }
}
