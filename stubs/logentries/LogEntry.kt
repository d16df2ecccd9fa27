// Stand-in for the Datadog Android SDK's LogEvent, which the registry here does not serve, under the
// renamed name the internal logs storage uses: it is the existing stand-in c5.a_2, one log event as built
// from a log call.
package logentries

typealias LogEntry = c5.a_2
