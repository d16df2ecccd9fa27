// Stand-in for com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId (Firebase
// Crashlytics is not on the class path) under the renamed name app.callbacks.TaskDispatcher uses; the
// code only hands it on as a task result, so it has no members.
package messages;

public class PushMessage {
}
