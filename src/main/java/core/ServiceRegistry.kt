package core

import app.errors.ErrorTracker
import components.ModelBundleProvider
import component.MlComponent
import sdkglobals.AppGlobals

/** The ML SDK's graphs and its error handler, which every ML class reports through. */
object ServiceRegistry {
    var trackError: (Throwable) -> Unit
        get() = AppGlobals.trackError
        set(value) {
            AppGlobals.trackError = value
            ErrorTracker.trackError = qh.l_2 { value(it) }
        }

    var textClassifierFactory: MlComponent? = null
    var recommenderFactory: ModelBundleProvider? = null
}
