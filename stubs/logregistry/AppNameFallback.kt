// Stand-in for a value of the Datadog Android SDK, which the registry here does not serve: the
// application name the internal logs carry when none is known (empty until set up).
package logregistry

object AppNameFallback {
    @Volatile
    var value: String = ""
}
