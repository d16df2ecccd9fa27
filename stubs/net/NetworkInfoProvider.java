// Stand-in for the Datadog Android SDK's NetworkInfoProvider
// (com.datadog.android.core.internal.net.info.NetworkInfoProvider), which the registry here does not
// serve: the source of the device's network state that the event mappers are given. The code calls
// nothing on it.
package net;

public interface NetworkInfoProvider {
}
