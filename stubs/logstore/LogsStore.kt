// Stand-in for the Datadog Android SDK's LogsOkHttpUploaderV2, which the registry here does not serve: the
// logs feature's upload side, built from its endpoint URL and the shared upload settings. It only keeps
// them; there is no network.
package logstore

import persistence.Serializer
import upload.Store

class LogsStore(
    val name: String,
    val endpoint: String,
    val clientToken: String,
    val source: String,
    val info: String,
    val serializer: Serializer<Any?>
) : Store
