// Stand-in for the Datadog Android SDK's ConsentProvider, which the registry here does not serve: the
// source of the user's tracking consent that a feature's file storage is given. The code calls nothing
// on it.
package consent;

public interface ConsentProvider {
}
