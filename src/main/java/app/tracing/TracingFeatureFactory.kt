/*
 * Builds the tracing feature from shared AppConfig values. createService makes a TracingService
 * from the app-wide client, executor, storage, user info, app name and default tracer, together
 * with the config's event mapper. createConfig makes a SpanUploader from the config name and the
 * endpoint credentials. initTracing registers the feature as "tracing".
 */
package app.tracing

import android.content.Context
import app.config.ServiceSpec
import app.core.AppConfig
import app.core.FeatureFactory
import app.tracer.TracingDefaults
import app.tracing2.SpanUploader
import app.upload.ServiceConfig
import app.writer.TracingService

object TracingFeatureFactory : FeatureFactory() {

    override fun createService(context: Context, config: ServiceSpec.Config): TracingService {
        // Both factory methods cast their argument and throw ClassCastException unless it is an
        // ExtendedConfig.
        val extendedConfig = config as ServiceSpec.Config.ExtendedConfig
        return TracingService(AppConfig.networkClient, context, AppConfig.executor(), AppConfig.repository, AppConfig.cache, AppConfig.userInfo, AppConfig.appName, TracingDefaults.tracer, extendedConfig.eventMapper)
    }

    override fun createConfig(configuration: ServiceSpec.Config): ServiceConfig {
        val extendedConfig = configuration as ServiceSpec.Config.ExtendedConfig
        return SpanUploader(extendedConfig.name, AppConfig.endpoint, AppConfig.key, AppConfig.secret, AppConfig.infoItemData)
    }

    override fun initTracing(context: Context) {
        registerFeature(context, "tracing", TracingDefaults.tracer)
    }
}
