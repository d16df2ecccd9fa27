package sdkglobals

import app.queue.Dependencies
import com.squareup.moshi.Moshi
import javax.inject.Provider

/** Globals that the model file readers use: the error handler and the Moshi they parse with. */
object AppGlobals {
    @JvmField
    var trackError: (Throwable) -> Unit = {}

    @JvmField
    var dependencies: Dependencies? = Dependencies(Provider { Moshi.Builder().build() })
}
