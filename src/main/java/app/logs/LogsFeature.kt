/*
 * Registers the logs feature under the name logs and builds its store and component from the given
 * options. Both factories cast the options to Config.Options.Logs, so any other options type fails
 * with a ClassCastException.
 */
package app.logs

import android.content.Context
import component.Component
import config.Config
import core.AppExecutors
import core.FeatureBase
import defaults.Defaults
import logcomponent.LogsComponent
import logstore.LogsStore
import upload.Store

/**
 * Entry point of the logs feature
 */
object LogsFeature : FeatureBase() {

    override fun setup(context: Context) {
        register(context, "logs", Defaults.serializer)
    }

    override fun createStore(config: Config.Options): Store {
        val opts = config as Config.Options.Logs
        // Only the name comes from the options; the endpoint, token, source and info are shared
        // AppExecutors values.
        return LogsStore(
            name = opts.name,
            endpoint = AppExecutors.endpoint,
            clientToken = AppExecutors.clientToken,
            source = AppExecutors.source,
            info = AppExecutors.info,
            serializer = Defaults.serializer
        )
    }

    override fun createComponent(context: Context, config: Config.Options): Component {
        val opts = config as Config.Options.Logs
        return LogsComponent(
            okhttpClient = AppExecutors.client,
            context = context,
            executor = AppExecutors.instance.executorService(),
            serializer = Defaults.serializer,
            payloadMapper = opts.payloadMapper
        )
    }
}
