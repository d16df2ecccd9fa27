// Stand-in for the Datadog Android SDK's LogGenerator (com.datadog.android.log.internal.domain.LogGenerator),
// which the registry here does not serve, under the name app.logging2.Logger uses (chosen from the callers).
// It builds the event as x4.b_2 does, adding what the real one adds: service, logger and user attributes,
// env/version tags, and the server clock offset on the timestamp.
package generator

import net.NetworkInfoProvider
import time.TimeProvider
import userinfo.UserInfoProvider

@Suppress("LongParameterList")
class LogGenerator(
    val serviceName: String,
    val loggerName: String,
    val networkInfoProvider: NetworkInfoProvider?,
    val userInfoProvider: UserInfoProvider,
    val timeProvider: TimeProvider,
    val sdkVersion: String,
    val envName: String,
    val appVersion: String
) : x4.b_2() {
    override fun a(
        level: Int,
        message: String?,
        throwable: Throwable?,
        attributes: Map<String, Any?>?,
        tags: Set<String>,
        timestamp: Long,
        debug: Boolean,
        verbose: Boolean,
    ): c5.a_2 {
        val allAttributes = LinkedHashMap<String, Any?>()
        allAttributes["service"] = serviceName
        allAttributes["logger.name"] = loggerName
        allAttributes["logger.version"] = sdkVersion
        allAttributes["logger.thread_name"] = Thread.currentThread().name
        userInfoProvider.userInfo?.let { user ->
            user.id?.let { allAttributes["usr.id"] = it }
            user.name?.let { allAttributes["usr.name"] = it }
            user.email?.let { allAttributes["usr.email"] = it }
        }
        attributes?.let { allAttributes.putAll(it) }
        val allTags = LinkedHashSet(tags)
        if (envName.isNotEmpty()) allTags.add("env:$envName")
        if (appVersion.isNotEmpty()) allTags.add("version:$appVersion")
        val corrected = timestamp + timeProvider.getServerOffset()
        return super.a(level, message, throwable, allAttributes, allTags, corrected, debug, verbose)
    }
}
