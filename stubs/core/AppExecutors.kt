// Stand-in for the Datadog Android SDK's CoreFeature (the shared state the features are built from),
// which the registry here does not serve, under the renamed name LogsFeature uses. It hands on to the
// existing stand-in a4.a_2: the upload settings are its n, r, s and l (empty until set up) and
// instance.executorService() is its shared storage executor; client is the one OkHttp client the
// features share.
package core

import java.util.concurrent.ExecutorService
import okhttp3.OkHttpClient

object AppExecutors {
    val endpoint: String
        get() = a4.a_2.n
    val clientToken: String
        get() = a4.a_2.r
    val source: String
        get() = a4.a_2.s
    val info: String
        get() = a4.a_2.l

    val client: OkHttpClient by lazy { OkHttpClient() }

    val instance: AppExecutors
        get() = this

    fun executorService(): ExecutorService = a4.a_2.a()
}
