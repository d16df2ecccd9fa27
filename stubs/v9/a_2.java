// Stand-in for com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform
// (Firebase Crashlytics is not on the class path) under the shortened name the code uses:
// a = its JSON encoder, built with the real firebase-encoders-json builder (no Crashlytics report
// types to configure here); a_3 stands for its ObjectParser (implemented raw, so not generic here),
// e = parse.
package v9;

import android.util.JsonReader;
import com.google.firebase.encoders.DataEncoder;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;
import java.io.IOException;

public final class a_2 {
    public static final DataEncoder a = new JsonDataEncoderBuilder().ignoreNullValues(true).build();

    private a_2() {
    }

    public interface a_3 {
        Object e(JsonReader reader) throws IOException;
    }
}
