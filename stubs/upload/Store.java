// Stand-in for the Datadog Android SDK's DataUploader, which the registry here does not serve: the upload
// side that a feature builds (core.FeatureBase.createStore). upload() sends one batch and tells whether
// the intake took it.
package upload;

public interface Store {
    boolean upload(byte[] batch);
}
