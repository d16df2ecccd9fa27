// Stand-in for a class of the Datadog Android SDK, which the registry here does not serve: the monitor
// that error-level logs are checked against. The code calls nothing on it.
package g5;

public interface b_2 {
}
