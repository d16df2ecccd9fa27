// Stand-in for com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform
// (Firebase Crashlytics is not on the class path) under the renamed name the merged dispatchers use:
// instance is its JSON encoder (the one of the v9.a_2 stand-in, built with the real
// firebase-encoders-json builder); Reader stands for its private ObjectParser (parse() is readValue()).
package crashreport;

import android.util.JsonReader;
import com.google.firebase.encoders.DataEncoder;
import java.io.IOException;

public final class JsonCodec {
    public static final DataEncoder instance = v9.a_2.a;

    private JsonCodec() {
    }

    // Its parseEventFrame, as the exception-frames ObjectParser calls it: hands on to the
    // report.ReaderFactory stand-in's readEntry.
    public static report.ReaderFactory.Frame read(JsonReader reader) {
        return report.ReaderFactory.readEntry(reader);
    }

    public interface Reader {
        Object readValue(JsonReader reader) throws IOException;
    }
}
