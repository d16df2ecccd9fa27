// Stand-in for the Datadog Android SDK's TimeProvider (com.datadog.android.core.internal.time.TimeProvider),
// which the registry here does not serve: getServerOffset() is getServerOffsetMillis(), the offset in
// milliseconds between the server's clock and the device's.
package time

interface TimeProvider {
    fun getServerOffset(): Long
}
