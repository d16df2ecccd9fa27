// Stand-in for the Datadog Android SDK's Configuration, which the registry here does not serve: Options
// is Configuration.Feature, the options of one feature, and Options.Logs those of the logs feature
// (name is its endpoint URL, payloadMapper the mapper its log events pass through).
package config

class Config private constructor() {
    abstract class Options internal constructor() {
        class Logs(
            val name: String,
            val payloadMapper: app.events2.Mapper<c5.a_2>
        ) : Options()
    }
}
