package app.events

import app.di.AppComponent

/**
 * Uncaught exception handler that reports the exception through the app
 * component and then delegates to the previous handler.
 */
class CrashReporter(
    private val previous: Thread.UncaughtExceptionHandler?
) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(thread: Thread, exception: Throwable) {
        val component = AppComponent.component
        // The exception is reported before delegating, so it is recorded even if the previous
        // handler ends the process.
        component.experiments.reportError(exception)
        // With no previous handler, the exception is only reported and nothing else handles it.
        previous?.uncaughtException(thread, exception)
    }
}
