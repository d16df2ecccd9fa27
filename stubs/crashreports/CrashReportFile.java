// Stand-in for com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId (Firebase
// Crashlytics is not on the class path) under the renamed name app.callbacks.CallbackDispatcher uses:
// a report's session id (open() is getSessionId()) and its report file (getFile() is getReportFile()).
package crashreports;

import java.io.File;

public final class CrashReportFile {
    private final String sessionId;
    private final File file;

    public CrashReportFile(String sessionId, File file) {
        this.sessionId = sessionId;
        this.file = file;
    }

    public String open() {
        return sessionId;
    }

    public File getFile() {
        return file;
    }
}
