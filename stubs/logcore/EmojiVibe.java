// Stand-in for the Datadog Android SDK's PersistenceStrategy, which the registry here does not serve,
// under the renamed name the internal logs module uses: the storage side a module builds
// (logmodules.LogsModuleBase.createProvider). The code calls nothing on it.
package logcore;

public interface EmojiVibe {
}
