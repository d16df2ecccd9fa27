// Stand-in for the Datadog Android SDK's Configuration, which the registry here does not serve, under the
// renamed name the internal logs module uses: Builder is Configuration.Feature, the configuration of one
// feature, and Builder.Full that of the internal logs feature. The code reads nothing from them.
package logconfig

class LoggerConfig private constructor() {
    abstract class Builder internal constructor() {
        class Full : Builder()
    }
}
