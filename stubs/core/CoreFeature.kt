// Stand-in for the Datadog Android SDK's CoreFeature (com.datadog.android.core.internal.CoreFeature),
// which the registry here does not serve, under the name app.logging2.Logger uses (chosen from the
// callers): the shared settings loggers are built from, empty (and no-op providers) until set up.
package core

import net.NetworkInfoProvider
import time.TimeProvider
import userinfo.EmptyUserInfoProvider
import userinfo.UserInfoProvider

object CoreFeature {
    @Volatile
    var serviceName: String = ""

    @Volatile
    var packageName: String = ""

    @Volatile
    var packageVersion: String = ""

    @Volatile
    var envName: String = ""

    @Volatile
    var sdkVersion: String = ""

    @Volatile
    var networkInfoProvider: NetworkInfoProvider = object : NetworkInfoProvider {}

    @Volatile
    var userInfoProvider: UserInfoProvider = EmptyUserInfoProvider()

    // Until a real one is set, the server clock is taken to match the device's (offset 0).
    @Volatile
    var timeProvider: TimeProvider = object : TimeProvider {
        override fun getServerOffset(): Long = 0L
    }
}
