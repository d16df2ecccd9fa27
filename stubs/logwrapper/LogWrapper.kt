// Stand-in for the Datadog Android SDK's Logger (com.datadog.android.log.Logger), which the registry here
// does not serve, as the internal logger the internal logs storage and uploader are handed: it wraps the
// log handler (an app.logging.Logger2) that its calls go to. The code calls nothing else on it.
package logwrapper

import app.logging.Logger2

class LogWrapper(private val handler: Logger2)
