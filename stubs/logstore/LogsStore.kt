// Stand-in for the Datadog Android SDK's LogsOkHttpUploaderV2, which the registry here does not serve: the
// logs feature's upload side. name is the intake's base address (the setting calsara.url.logs overrides
// it); batches go to <base>/api/v2/logs as JSON, through the shared OkHttp client.
package logstore

import core.AppExecutors
import persistence.Serializer
import upload.BaseUploader
import java.util.Locale

class LogsStore(
    val name: String,
    endpoint: String,
    clientToken: String,
    source: String,
    info: String,
    serializer: Serializer<Any?>
) : BaseUploader(
    String.format(Locale.US, "%s/api/v2/%s", System.getProperty("calsara.url.logs", name), "logs"),
    clientToken,
    source,
    info,
    AppExecutors.client,
    "application/json",
    serializer
)
