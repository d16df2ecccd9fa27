package themes

import app.errors.ErrorReporter
import app.keyboard.support.DualSource
import app.listeners.CallbackProvider
import app.vibes.VibesRepository

/**
 * What the Themes tab's sections load with: the wallpaper vibes, the schedulers, the error
 * reporter and the sync trackers.
 */
class ThemePresenterFactory(
    val vibesRepository: VibesRepository,
    val schedulers: DualSource,
    val errorReporter: ErrorReporter,
    val syncStatus: CallbackProvider,
)
