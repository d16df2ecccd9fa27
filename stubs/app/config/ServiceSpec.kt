// Stand-in for the Datadog Android SDK's Configuration, which the registry here does not serve, under the
// renamed name the tracing feature's factory uses: Config is Configuration.Feature (the options of one
// feature, as config.Config.Options), ExtendedConfig those of the tracing feature (name is its intake's
// base address, eventMapper the mapper its span events pass through).
package app.config

class ServiceSpec private constructor() {
    abstract class Config internal constructor() : config.Config.Options() {
        class ExtendedConfig(
            val name: String,
            val eventMapper: app.events2.Mapper<model.SpanEvent>
        ) : Config()
    }
}
