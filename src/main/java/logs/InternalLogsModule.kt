/*
 * Supplies the internal-logs feature to LogsModuleBase. createProvider builds an
 * InternalLogsStorage and createConfig builds a RemoteLogger, both from LogDefaults values and
 * each with a LogWrapper around NoOpLogger. initialize puts a fresh registry into RegistryHolder,
 * stores the application name on it and then installs the feature under "internal-logs". reset
 * replaces the registry with another fresh one.
 */
package logs

import logmodules.LogsModuleBase

import android.content.Context

import logcore.EmojiVibe

import logconfig.LoggerConfig

import app.logging.NoOpLogger

import logmodules.LogDefaults

import logregistry.AppNameFallback

import logregistry.RegistryHolder

import logsettings.LogSettings

import remotelogs.RemoteLogger

import logwrapper.LogWrapper

/**
 * Module for the internal logs feature.
 */
class InternalLogsModule private constructor() : LogsModuleBase() {

    /**
     * The constructor is private, so this field is the only instance.
     */
    companion object {
        @JvmField
        val instance = InternalLogsModule()
    }

    override fun createProvider(
        context: Context,
        config: LoggerConfig.Builder
    ): EmojiVibe {
        // This cast throws ClassCastException unless the builder is the Full variant, so other
        // builders are rejected before any storage is created.
        config as LoggerConfig.Builder.Full
        return InternalLogsStorage(
            consentProvider = LogDefaults.consentProvider,
            context = context,
            executor = LogDefaults.executorService(),
            registry = LogWrapper(NoOpLogger())
        )
    }

    override fun createConfig(config: LoggerConfig.Builder): LogSettings {
        // Same check as in createProvider: only a Full builder gets past this line.
        config as LoggerConfig.Builder.Full

        return RemoteLogger(
            null,
            null,
            LogDefaults.appId,
            LogDefaults.appKey,
            LogDefaults.infoItem,
            LogWrapper(NoOpLogger())
        )
    }

    override fun initialize(context: Context) {
        val registry = RegistryHolder.create()
        // The registry is published first, so install below already runs against it.
        RegistryHolder.instance = registry

        // AppNameFallback.value is used only when LogDefaults has no application name.
        val applicationName = LogDefaults.applicationName ?: AppNameFallback.value

        registry.attributes.put("application.name", applicationName)
        install(context, "internal-logs", LogWrapper(NoOpLogger()))
    }

    override fun reset() {
        RegistryHolder.instance = RegistryHolder.create()
    }
}
