// Stand-in for the Datadog Android SDK's DataUploader, which the registry here does not serve, under the
// renamed name the internal logs module uses: the upload side a module builds
// (logmodules.LogsModuleBase.createConfig). The code calls nothing on it.
package logsettings;

public interface LogSettings {
}
