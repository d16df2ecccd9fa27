// Stand-in for the Datadog Android SDK's PersistenceStrategy, which the registry here does not serve: the
// storage side that a feature builds (core.FeatureBase.createComponent). The code calls nothing on it.
package component;

public interface Component {
}
