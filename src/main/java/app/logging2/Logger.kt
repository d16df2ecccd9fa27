/*
 * Wraps a Logger2 core with logger-wide attributes and tag names, and offers a Builder that picks
 * the core. Each level method funnels into log, which merges attributes and forwards to the core.
 * The Builder chooses between remote logging, logcat, both or a no-op logger from its flags, and
 * buildCore falls back to a no-op logger when the logs feature has no writer.
 */
package app.logging2

import android.util.Log
import app.logging.EventLogger
import app.logging.LogcatLogger
import app.logging.Logger2
import app.logging.MultiLogger
import app.logging.NoOpLogger
import app.logs.LogsFeature
import core.CoreFeature
import generator.LogGenerator
import logs.InternalLogsModule
import sampling.RateBasedSampler
import userinfo.EmptyUserInfoProvider
import utils.InternalLoggers
import java.util.LinkedHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet

class Logger(val core: Logger2) {
    /**
     * Logger-wide attributes added to every event; concurrent map so callers may change it while
     * other threads log.
     */
    val attributes = ConcurrentHashMap<String, Any>()
    /**
     * Passed as tags on every event; copy-on-write so iteration during logging sees a stable
     * snapshot.
     */
    val loggerNames = CopyOnWriteArraySet<String>()

    fun logError(
        message: String,
        throwable: Throwable? = null,
        attributes: Map<String, Any?> = emptyMap()
    ) {
        log(Log.ERROR, message, throwable, attributes, null)
    }

    fun info(
        message: String,
        throwable: Throwable? = null,
        attributes: Map<String, Any?> = emptyMap()
    ) {
        log(Log.INFO, message, throwable, attributes, null)
    }

    fun warn(
        message: String,
        throwable: Throwable? = null,
        attributes: Map<String, Any?> = emptyMap()
    ) {
        log(Log.WARN, message, throwable, attributes, null)
    }

    /**
     * The level methods pass a null timestamp; only direct callers of log can supply one.
     */
    fun log(
        level: Int,
        message: String,
        throwable: Throwable?,
        attributes: Map<String, Any?>,
        timestamp: Long?
    ) {
        // Logger-wide attributes go in first so call-site values win on key clashes: logger "a"=1
        // plus call "a"=2 sends "a"=2. A fresh map keeps both sources unchanged.
        val combinedAttributes: MutableMap<String, Any?> = LinkedHashMap<String, Any?>().apply {
            putAll(this@Logger.attributes)
            putAll(attributes)
        }
        core.log(
            level = level,
            message = message,
            throwable = throwable,
            params = combinedAttributes,
            tags = loggerNames,
            timestamp = timestamp
        )
    }

    class Builder {
        @JvmField
        var logcatEnabled: Boolean = false
        @JvmField
        var networkEnabled: Boolean = false
        @JvmField
        internal var useSdkInstance: Boolean = false
        @JvmField
        var serviceName: String = CoreFeature.serviceName
        @JvmField
        var datadogLogsEnabled: Boolean = true
        @JvmField
        var bundleWithTraces: Boolean = true
        @JvmField
        var bundleWithRum: Boolean = true
        @JvmField
        var loggerName: String = CoreFeature.packageName
        @JvmField
        var samplingRate: Float = 1.0f

        fun build(): Logger {
            // With the defaults (remote logs on, logcat off), only buildCore is used; both on
            // yields a MultiLogger writing to each.
            val core: Logger2 = if (datadogLogsEnabled && logcatEnabled) {
                MultiLogger(
                    buildCore(),
                    LogcatLogger(serviceName, true)
                )
            } else if (datadogLogsEnabled) {
                buildCore()
            } else if (logcatEnabled) {
                LogcatLogger(serviceName, true)
            } else {
               NoOpLogger()
            }
            return Logger(
                core
            )
        }

        fun buildCore(): Logger2 {
            // The SDK-internal path returns null silently when the module isn't initialized, while
            // the public path also logs setup instructions.
            val writer = if (useSdkInstance) {
                val logsFeature = InternalLogsModule.instance
                if (logsFeature.isInitialized()) {
                    logsFeature.persistenceStrategy.getWriter()
                } else {
                    null
                }
            } else {
                val logsFeature = LogsFeature
                if (logsFeature.isInitialized()) {
                    logsFeature.persistenceStrategy.getWriter()
                } else {
                    InternalLoggers.devLogger.logError(
                        "Datadog has not been initialized.\nPlease add the following code in your application's onCreate() method:\nval credentials = Credentials(\"<CLIENT_TOKEN>\", \"<ENVIRONMENT>\", \"<VARIANT>\", \"<APPLICATION_ID>\")\nDatadog.initialize(context, credentials, configuration, trackingConsent);"
                    )
                    null
                }
            }
            // Without a writer nothing can be persisted, so events are discarded by a no-op logger
            // instead of failing.
            if (writer == null) {
                return NoOpLogger()
            }
            val config = if (useSdkInstance) {
                // Network info is attached only when networkEnabled is set; otherwise null is
                // passed to the generator.
                val networkInfoProvider = if (networkEnabled) CoreFeature.networkInfoProvider else null
                LogGenerator(
                    "dd-sdk-android",
                    loggerName,
                    networkInfoProvider,
                    EmptyUserInfoProvider(),
                    CoreFeature.timeProvider,
                    CoreFeature.sdkVersion,
                    "prod",
                    CoreFeature.packageVersion
                )
            } else {
                val networkInfoProvider = if (networkEnabled) CoreFeature.networkInfoProvider else null
                LogGenerator(
                    serviceName,
                    loggerName,
                    networkInfoProvider,
                    CoreFeature.userInfoProvider,
                    CoreFeature.timeProvider,
                    CoreFeature.sdkVersion,
                    CoreFeature.envName,
                    CoreFeature.packageVersion
                )
            }

            // samplingRate defaults to 1.0, which is passed to the sampler for every built logger.
            val randomSampler = RateBasedSampler(samplingRate)
            return EventLogger(config, writer, bundleWithTraces, bundleWithRum, randomSampler)
        }
    }
}
