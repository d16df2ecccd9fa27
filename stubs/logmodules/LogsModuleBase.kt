// Stand-in for the Datadog Android SDK's SdkFeature (the base of its features), which the registry here
// does not serve, under the renamed name the internal logs module uses: a module builds its storage side
// (createProvider) and upload side (createConfig) from its configuration, sets itself up in initialize()
// and drops its state in reset(); install() keeps it under its key with the internal logger it reports to.
// start() builds the storage side (persistenceStrategy) and initializes the module.
package logmodules

import android.content.Context
import logconfig.LoggerConfig
import logcore.EmojiVibe
import logsettings.LogSettings
import logwrapper.LogWrapper
import java.util.concurrent.ConcurrentHashMap

abstract class LogsModuleBase {
    @Volatile
    private var logger: LogWrapper? = null

    abstract fun createProvider(context: Context, config: LoggerConfig.Builder): EmojiVibe

    abstract fun createConfig(config: LoggerConfig.Builder): LogSettings

    abstract fun initialize(context: Context)

    abstract fun reset()

    lateinit var persistenceStrategy: EmojiVibe
        private set

    fun start(context: Context, config: LoggerConfig.Builder) {
        persistenceStrategy = createProvider(context, config)
        initialize(context)
    }

    fun isInitialized(): Boolean = installed.containsValue(this)

    // The context is taken as the callers pass it; keeping the module under its key needs none.
    @Suppress("UNUSED_PARAMETER")
    fun install(context: Context, name: String, logger: LogWrapper) {
        this.logger = logger
        installed[name] = this
    }

    private companion object {
        val installed = ConcurrentHashMap<String, LogsModuleBase>()
    }
}
