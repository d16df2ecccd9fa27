/*
 * Fixed NTP settings: four pool server hostnames, one-minute sync and refresh intervals, and
 * timeouts of six and five seconds.
 */
package app.time

import java.util.concurrent.TimeUnit

internal object NtpConfig {
    val ntpServers = listOf(
        "0.pool.ntp.org",
        "1.pool.ntp.org",
        "2.pool.ntp.org",
        "3.pool.ntp.org"
    )
    val syncIntervalMs = TimeUnit.MINUTES.toMillis(1)
    val refreshIntervalMs = TimeUnit.MINUTES.toMillis(1)
    val ntpTimeoutMs = TimeUnit.SECONDS.toMillis(6)
    val ntpResponseTimeoutMs = TimeUnit.SECONDS.toMillis(5)
}
