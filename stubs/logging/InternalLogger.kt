// Stand-in for the Datadog Android SDK's InternalLogger (com.datadog.android.api.InternalLogger), which the
// registry here does not serve: the SDK's own logger that its internals report failures to.
package logging

interface InternalLogger {
    fun error(message: String, throwable: Throwable?)
}
