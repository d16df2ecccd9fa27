// Stand-in for com.google.firebase.crashlytics.internal.model.CrashlyticsReport (Firebase Crashlytics is
// not on the class path) under the renamed name the merged dispatchers use; charset is its UTF_8.
package report;

import java.nio.charset.Charset;

public abstract class Record {
    public static final Charset charset = Charset.forName("UTF-8");
}
