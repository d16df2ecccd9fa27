// Stand-in for the Datadog Android SDK's DataWriter<T> (com.datadog.android.core.internal.persistence.DataWriter),
// which the registry here does not serve, under the renamed name userinfo/StoredUserInfoProvider takes it
// as: the writer a feature's models are persisted through. The code calls no member of it.
package persistence

interface Storage<T>
