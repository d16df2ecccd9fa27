// Stand-in for the Datadog Android SDK's PersistenceStrategy, which the registry here does not serve,
// under the renamed name the internal logs module uses: the storage side a module builds
// (logmodules.LogsModuleBase.createProvider). It is the one component.Component describes.
package logcore;

public interface EmojiVibe extends component.Component {
}
