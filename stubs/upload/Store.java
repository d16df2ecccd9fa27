// Stand-in for the Datadog Android SDK's DataUploader, which the registry here does not serve: the upload
// side that a feature builds (core.FeatureBase.createStore). The code calls nothing on it.
package upload;

public interface Store {
}
