// Stand-in for the Datadog Android SDK's LogEventSerializer, which the registry here does not serve: it
// writes a log event (c5.a_2) as its JSON text.
package logbuffer

import logentries.LogEntry
import persistence.Serializer

class LogBuffer : Serializer<LogEntry> {
    override fun serialize(model: LogEntry): String? = model.toJson().toString()
}
