// Stand-in for a class of the Datadog Android SDK, which the registry here does not serve: the upload
// side that a feature's factory (a4.c_2.b()) builds. The code calls nothing on it; there is no network.
package f4;

public interface b_2 {
}
