// Stand-in for com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator (Firebase
// Crashlytics is not on the class path) under the renamed name app.callbacks.CallbackDispatcher uses;
// the code only names it as the type of a callback's owner, so it has no members.
package crashreports;

public class SuggestionCategoryEntity {
}
