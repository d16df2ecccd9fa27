// Stand-in for a class of the Datadog Android SDK, which the registry here does not serve: the storage
// side that a feature's factory (a4.c_2.a()) builds. The code calls nothing on it.
package h4;

public interface i_2 {
}
