// Stand-in for Crashlytics' report JSON transform as DataTransportCrashlyticsReportSender holds it
// (Firebase Crashlytics is not on the class path) under the renamed name app.callbacks.ValueMapper
// uses: toJson() is reportToJson(), which hands on to the crashreport.JsonCodec encoder.
package serialization;

import crashreport.JsonCodec;
import report.Record;

public final class Codec {
    public static final Codec instance = new Codec();

    private Codec() {
    }

    public String toJson(Record report) {
        return JsonCodec.instance.encode(report);
    }
}
