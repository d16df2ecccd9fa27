// Stand-in for the Datadog Android SDK's SdkFeature, which the registry here does not serve, under the
// renamed name the tracing feature's factory uses: it is core.FeatureBase with its members so named
// (createService builds the storage side, createConfig the upload side, initTracing sets the feature up
// and registerFeature keeps it under its key).
package app.core

import android.content.Context
import app.config.ServiceSpec
import app.upload.ServiceConfig
import component.Component
import config.Config
import core.FeatureBase
import persistence.Serializer
import upload.Store

abstract class FeatureFactory : FeatureBase() {
    abstract fun createService(context: Context, config: ServiceSpec.Config): Component

    abstract fun createConfig(configuration: ServiceSpec.Config): ServiceConfig

    abstract fun initTracing(context: Context)

    fun registerFeature(context: Context, name: String, serializer: Serializer<Any?>) =
        register(context, name, serializer)

    final override fun setup(context: Context) = initTracing(context)

    final override fun createStore(config: Config.Options): Store = createConfig(config as ServiceSpec.Config)

    final override fun createComponent(context: Context, config: Config.Options): Component =
        createService(context, config as ServiceSpec.Config)
}
