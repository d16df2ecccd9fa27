// Stand-in for the Datadog Android SDK's LogsOkHttpUploaderV2, which the registry here does not serve,
// under the renamed name the internal logs module uses: the upload side built from the endpoint URL,
// client token, source, SDK version and the settings in logmodules.LogDefaults, with the internal logger
// it reports to. It only keeps them; there is no network.
package remotelogs

import logsettings.LogSettings
import logwrapper.LogWrapper

class RemoteLogger(
    private val endpoint: String?,
    private val clientToken: String?,
    private val source: String,
    private val version: String,
    private val info: String,
    private val logger: LogWrapper
) : LogSettings
