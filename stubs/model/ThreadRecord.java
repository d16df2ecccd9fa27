// Stand-in for Crashlytics' AutoValue thread (AutoValue_CrashlyticsReport_Session_Event_Application_
// Execution_Thread; Firebase Crashlytics is not on the class path) under the renamed name
// app.callbacks.MultiModeFunction uses: a thread's name, importance and frames. The fourth constructor
// argument is the unused marker of the generated constructor.
package model;

public final class ThreadRecord {
    public final String name;
    public final int importance;
    public final ReportList frames;

    public ThreadRecord(String name, int importance, ReportList frames, Object unused) {
        this.name = name;
        this.importance = importance;
        this.frames = frames;
    }
}
