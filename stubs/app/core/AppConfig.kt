// Stand-in for the Datadog Android SDK's CoreFeature, which the registry here does not serve, under the
// renamed name the tracing feature's factory uses; it hands on to core.AppExecutors and core.CoreFeature.
// As the factory passes them to the span uploader, endpoint is the client token, key the source, secret
// the SDK version and infoItemData the OkHttp call factory; networkClient, executor(), repository (the
// server clock), cache (the network info), userInfo and appName (the environment) go to the span storage.
package app.core

import core.AppExecutors
import core.CoreFeature
import java.util.concurrent.ExecutorService

object AppConfig {
    val networkClient get() = AppExecutors.client
    val repository get() = CoreFeature.timeProvider
    val cache get() = CoreFeature.networkInfoProvider
    val userInfo get() = CoreFeature.userInfoProvider
    val appName get() = CoreFeature.envName
    val endpoint get() = AppExecutors.clientToken
    val key get() = AppExecutors.source
    val secret get() = AppExecutors.info
    val infoItemData: okhttp3.Call.Factory by lazy { qi.a0_2(qi.a0_2.a_2()) }

    fun executor(): ExecutorService = AppExecutors.instance.executorService()
}
