// Stand-in for the Datadog Android SDK's CoreFeature (the shared state the features are built from),
// which the registry here does not serve, under the renamed name the internal logs module uses. It hands
// on to the existing stand-in a4.a_2: appId, appKey and infoItem are the upload settings r, s and l
// (empty until set up) and executorService() is its shared storage executor. consentProvider is the
// tracking consent source (until one is set, one that reports nothing) and applicationName the app's
// name (null until set).
package logmodules

import consent.ConsentProvider
import java.util.concurrent.ExecutorService

object LogDefaults {
    @Volatile
    var consentProvider: ConsentProvider = object : ConsentProvider {}

    @Volatile
    var applicationName: String? = null

    val appId: String
        get() = a4.a_2.r
    val appKey: String
        get() = a4.a_2.s
    val infoItem: String
        get() = a4.a_2.l

    fun executorService(): ExecutorService = a4.a_2.a()
}
