// Stand-in for the Datadog Android SDK's FeatureFileOrchestrator, which the registry here does not serve:
// it picks the files a feature's events are written to, in the folder named after the feature under the
// SDK's directory (o5.a_2.c), as the tracking consent allows. It only keeps what it is built from.
package logfiles

import android.content.Context
import consent.ConsentProvider
import logwrapper.LogWrapper
import java.io.File
import java.util.concurrent.ExecutorService

class FileLogStorage(
    private val consentProvider: ConsentProvider,
    context: Context,
    name: String,
    private val executor: ExecutorService,
    private val logger: LogWrapper
) {
    private val directory = File(o5.a_2.c(context), name)
}
