// Stand-in for Firebase Crashlytics' StaticSessionData (com.google.firebase.crashlytics.internal.model),
// which the registry here does not serve: the app, OS and device data a native session is prepared with.
// The code only hands it on.
package payload;

public interface LogPayload {
}
